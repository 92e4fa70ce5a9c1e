/*
 * Holds a chosen time as three separate strings, which getTime joins with colons.
 */
package com.welralix.priority.event;

/**
 * The time chosen in TimeDialog, each part two digits.
 */
public class TimeDialogSelectedEvent {
    private String hour;
    private String minute;
    private String second;

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    /**
     * HH:mm:ss
     */
    public String getTime() {
        // Nothing is padded or checked here, so the caller supplies the two digits: "09", "05" and
        // "00" give 09:05:00, and an unset part prints as null.
        return hour + ":" + minute + ":" + second;
    }
}
