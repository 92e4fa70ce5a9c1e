/*
 * Passes a single int time_model value to the implementer of onTimeModel.
 */
package com.welralix.priority.listener;

public interface OnTimeModelListener {

    public void onTimeModel(int time_model);

}
