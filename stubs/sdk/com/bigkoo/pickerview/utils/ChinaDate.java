// Stand-in for the wheel picker library's lunar-date helper (no package registry serves it),
// written from its callers; hands on to the served cn.6tail:lunar library.
package com.bigkoo.pickerview.utils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

public class ChinaDate {
    public static String oneDay(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return lunar.getYearInGanZhi() + "年" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }
}
