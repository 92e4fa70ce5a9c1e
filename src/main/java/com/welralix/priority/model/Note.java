/*
 * Maps one row of priority_note through xUtils column annotations, with a plain getter and setter
 * for each column. The database generates the id on insert, so a new Note holds 0 until it is
 * saved. A note's moment is kept twice, as the free strings date and time and as the numbers year
 * through second, and nothing here keeps the two in step.
 */
package com.welralix.priority.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A to-do note, stored by xUtils in the table priority_note.
 */
@Table(name = "priority_note")
public class Note {
    /**
     * isId with autoGen makes this the primary key, which xUtils fills in when the note is saved.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "content")
    private String content;
    @Column(name = "time_model")
    private int time_model;
    /**
     * The annotation's name, not the field's, is the stored column, so queries must say
     * repeat_model.
     */
    @Column(name = "repeat_model")
    private int repeate_model;
    /**
     * In the tests importance runs from 0 up, one value for each numbered home quadrant.
     */
    @Column(name = "importance")
    private int importance;
    @Column(name = "create_time")
    private long create_time;
    /**
     * In the tests, status 0 notes count as unfinished and status 1 notes as finished.
     */
    @Column(name = "status")
    private int status;
    /**
     * Free text; the tests store a value such as "day 2", and the all-tasks list shows it
     * unchanged.
     */
    @Column(name = "date")
    private String date;
    @Column(name = "time")
    private String time;
    /**
     * Year, month and day are what the calendar filters in the tests match against; an unset field
     * stays 0.
     */
    @Column(name = "year")
    private int year;
    @Column(name = "month")
    private int month;
    @Column(name = "day")
    private int day;
    @Column(name = "hour")
    private int hour;
    @Column(name = "minute")
    private int minute;
    @Column(name = "second")
    private int second;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTime_model() {
        return time_model;
    }

    public void setTime_model(int time_model) {
        this.time_model = time_model;
    }

    public int getRepeate_model() {
        return repeate_model;
    }

    public void setRepeate_model(int repeate_model) {
        this.repeate_model = repeate_model;
    }

    public int getImportance() {
        return importance;
    }

    public void setImportance(int importance) {
        this.importance = importance;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
