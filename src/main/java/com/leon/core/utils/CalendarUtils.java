/*
 * Builds lists of WeekDay entries for the current week, for the current month, or for a given year
 * and month, and reads today's year, month, day and short weekday name. Every method takes a fresh
 * Calendar, so its results follow the device clock and default time zone. Month numbers are
 * 1-based at the public surface and are converted to Calendar's 0-based months inside. The
 * year-and-month list can also fill in lunar year and date text when the stored preference for
 * showing it is on.
 */
package com.leon.core.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bigkoo.pickerview.utils.ChinaDate;
import com.welralix.priority.model.WeekDay;
import com.welralix.priority.utils.PrioritySPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 【日历工具类】
 */
public class CalendarUtils {

    private static CalendarUtils instance;

    /**
     * Creates the shared instance on the first call and returns the stored one after that.
     */
    public static CalendarUtils getInstance() {
        if (instance == null) {
            synchronized (CalendarUtils.class) {
                instance = new CalendarUtils();
            }
        }
        return instance;
    }

    /**
     * 获取本周的七天
     * 
     * @return List<WeekDay>
     */
    public List<WeekDay> getWeekDay() {
        Calendar c = Calendar.getInstance();
        int firstDayOfWeek = c.getFirstDayOfWeek();
        List<WeekDay> weekDays = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Steps DAY_OF_WEEK from the locale's first day, so the seven entries follow the
            // locale's week order inside the current week.
            c.set(Calendar.DAY_OF_WEEK, firstDayOfWeek + i);
            WeekDay weekDay = new WeekDay();
            // Weekday names here are always in English short form, while the month lists use the
            // default locale.
            weekDay.week = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.ENGLISH);
            weekDay.month = new SimpleDateFormat("MM").format(c.getTime());
            weekDay.day = new SimpleDateFormat("dd").format(c.getTime());
            weekDays.add(weekDay);
        }
        return weekDays;
    }

    public List<WeekDay> getMonthDay() {
        Calendar c = Calendar.getInstance();
        // 先置为1号，避免切换月份时日期溢出到下个月
        c.set(Calendar.DAY_OF_MONTH, 1);
        // 指定年份
        c.set(Calendar.YEAR, getCurrentYear());
        // 月份 (从0开始)
        c.set(Calendar.MONTH, getMonth() - 1);
        // 获取指定月份的第一天
        int firstDayOfMonth = c.getActualMinimum(Calendar.DAY_OF_MONTH);
        // 获取指定月份的最后一天
        int lastDayOfMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<WeekDay> weekDays = new ArrayList<>();
        // The loop runs once per day of the month; e.g. February 2024 has 29 as its maximum,
        // giving 29 entries from day 1 to day 29.
        for (int i = 0; i < lastDayOfMonth; i++) {
            c.set(Calendar.DAY_OF_MONTH, firstDayOfMonth + i);
            WeekDay weekDay = new WeekDay();
            weekDay.week = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
            weekDay.month = new SimpleDateFormat("MM").format(c.getTime());
            weekDay.day = new SimpleDateFormat("dd").format(c.getTime());
            weekDays.add(weekDay);
        }
        return weekDays;
    }

    public List<WeekDay> getDaysByYearMonth(Context context, int year, int month) {
        Calendar c = Calendar.getInstance();
        // 先置为1号，避免切换月份时日期溢出到下个月
        c.set(Calendar.DAY_OF_MONTH, 1);
        // 指定年份
        c.set(Calendar.YEAR, year);
        // 月份 (从0开始)
        c.set(Calendar.MONTH, month - 1);
        // 获取指定月份的第一天
        int firstDayOfMonth = c.getActualMinimum(Calendar.DAY_OF_MONTH);
        // 获取指定月份的最后一天
        int lastDayOfMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<WeekDay> weekDays = new ArrayList<>();
        for (int i = 0; i < lastDayOfMonth; i++) {
            c.set(Calendar.DAY_OF_MONTH, firstDayOfMonth + i);
            WeekDay weekDay = new WeekDay();
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so index is 0 for Sunday through 6
            // for Saturday.
            weekDay.index = c.get(Calendar.DAY_OF_WEEK) - 1;
            weekDay.week = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
            weekDay.month = new SimpleDateFormat("MM").format(c.getTime());
            weekDay.day = new SimpleDateFormat("dd").format(c.getTime());
            weekDay.year = new SimpleDateFormat("yyyy").format(c.getTime());
            if (PrioritySPUtils.getInstance().getCalendarShowLunar()) {
                // The lunar text is computed from the formatted year, month and day strings parsed
                // back to ints; "05" parses to 5.
                String lunar = ChinaDate.oneDay(Integer.parseInt(weekDay.getYear()), Integer.parseInt(weekDay.getMonth()),
                        Integer.parseInt(weekDay.getDay()));
                if (!TextUtils.isEmpty(lunar)) {
                    // Splits after the first "年". If it is missing, indexOf gives -1, index
                    // becomes 0, lunarYear is empty and lunarDate is the whole string.
                    int index = lunar.indexOf("年") + 1;
                    String lunarYear = lunar.substring(0, index);
                    String lunarDate = lunar.substring(index);
                    // On the first day of a lunar month only the month name is kept. On other
                    // days, the text after "月" (the day part) is kept instead.
                    if (lunarDate.contains("初一")) {
                        lunarDate = lunarDate.replace("初一", "");
                    } else {
                        lunarDate = lunarDate.substring(lunarDate.indexOf("月") + 1);
                    }
                    Log.d("calendar_lunar", "lunarYear " + lunarYear + " , lunarDate " + lunarDate);
                    weekDay.lunarYear = lunarYear;
                    weekDay.lunarDate = lunarDate;
                }
            }
            weekDays.add(weekDay);
        }
        return weekDays;
    }

    /**
     * 获取当月的月份
     * 
     * @return Month
     */
    public int getMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so adding 1 gives January = 1 through December = 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    public int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DATE);
    }

    public String getCurrentWeek() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }
}
