/*
 * Holds a chosen day as plain year, month, day and week strings. No setter checks a range or a
 * format.
 */
package com.welralix.priority.event;

/**
 * A day chosen in the home calendar.
 */
public class CalendarSelectedEvent {
    private String year;
    private String month;
    private String day;
    private String week;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
