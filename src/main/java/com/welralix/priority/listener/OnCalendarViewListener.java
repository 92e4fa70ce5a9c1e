/*
 * Callback carrying year, month, day and week as strings; the calendar popups copy them into
 * events.
 */
package com.welralix.priority.listener;

public interface OnCalendarViewListener {

    public void onCalendarView(String year, String month, String day, String week);

}
