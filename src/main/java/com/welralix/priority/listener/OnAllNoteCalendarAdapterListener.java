/*
 * Single callback, onCalendarAdapter, that passes one int position to its implementer.
 */
package com.welralix.priority.listener;

public interface OnAllNoteCalendarAdapterListener {
    public void onCalendarAdapter(int position);
}
