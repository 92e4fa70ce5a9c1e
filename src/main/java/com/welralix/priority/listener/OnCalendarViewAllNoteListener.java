/*
 * Callback receiving a list of WeekDay items; CalendarAllNotePopupWindow stores it in its event.
 */
package com.welralix.priority.listener;

import com.welralix.priority.model.WeekDay;

import java.util.List;

public interface OnCalendarViewAllNoteListener {

    public void onCalendarViewAllNote(List<WeekDay> list);

}
