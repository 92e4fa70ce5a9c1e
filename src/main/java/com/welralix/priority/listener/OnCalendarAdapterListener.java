/*
 * Same single-method shape: onCalendarAdapter receives one int position from the caller.
 */
package com.welralix.priority.listener;

public interface OnCalendarAdapterListener {
    public void onCalendarAdapter(int position);
}
