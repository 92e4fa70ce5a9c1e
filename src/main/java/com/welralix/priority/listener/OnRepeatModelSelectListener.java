/*
 * Passes one int position to the implementer of onRepeatModelSelect.
 */
package com.welralix.priority.listener;

public interface OnRepeatModelSelectListener {

    public void onRepeatModelSelect(int position);

}
