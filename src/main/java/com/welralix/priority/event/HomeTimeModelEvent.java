/*
 * Event holding one integer time model; HomeContentFragment hands it to its HomeLayout.
 */
package com.welralix.priority.event;

public class HomeTimeModelEvent {
    private int time_model;

    public int getTime_model() {
        return time_model;
    }

    public void setTime_model(int time_model) {
        this.time_model = time_model;
    }
}
