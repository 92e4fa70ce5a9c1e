package com.welralix.priority.model;

/**
 * One day of a calendar: week name, two-digit month and day, year, its day-of-week index (0 = Sunday), the
 * lunar year and date when shown, and the flags for the selected day and for days of a neighbouring month.
 */
public class WeekDay {
    public String week;
    public String month;
    public String day;
    public String year;
    public int index;
    public String lunarYear;
    public String lunarDate;
    public boolean select;
    public boolean notCurrentMonth;

    public String getWeek() {
        return week;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    public String getYear() {
        return year;
    }

    public int getIndex() {
        return index;
    }

    public String getLunarDate() {
        return lunarDate;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isNotCurrentMonth() {
        return notCurrentMonth;
    }

    public void setNotCurrentMonth(boolean notCurrentMonth) {
        this.notCurrentMonth = notCurrentMonth;
    }
}
