/*
 * Carries a day chosen in the all-notes calendar: year, month, day and week as strings, plus a
 * list of WeekDay objects. AllNoteActivity parses the year, month and day with Integer.parseInt,
 * so these must be decimal text. It shows the list in its day strip.
 */
package com.welralix.priority.event;

import com.welralix.priority.model.WeekDay;

import java.util.List;

/**
 * A day chosen in the all-notes calendar, with the month's days shown around it.
 */
public class CalendarAllNoteSelectedEvent {
    private String year;
    private String month;
    private String day;
    private String week;
    /**
     * The days that AllNoteActivity puts in its day strip. It stores the list reference as given,
     * without copying it.
     */
    private List<WeekDay> list;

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

    public List<WeekDay> getList() {
        return list;
    }

    public void setList(List<WeekDay> list) {
        this.list = list;
    }
}
