/*
 * Mutable holder for an int time_model code with two strings kept under zh and en names, plus a
 * selection flag that callers toggle.
 */
package com.welralix.priority.model;

public class TimeModel {

    private int time_model;
    private String time_model_zh;
    private String time_model_en;

    /**
     * This flag is not set by the constructor, so each instance starts unselected (false).
     */
    private boolean selected;

    /**
     * The arguments are stored as given, with no null or range checks.
     */
    public TimeModel(int time_model,String time_model_zh,String time_model_en){
        this.time_model = time_model;
        this.time_model_zh = time_model_zh;
        this.time_model_en = time_model_en;
    }

    public int getTime_model() {
        return time_model;
    }

    public void setTime_model(int time_model) {
        this.time_model = time_model;
    }

    public String getTime_model_zh() {
        return time_model_zh;
    }

    public void setTime_model_zh(String time_model_zh) {
        this.time_model_zh = time_model_zh;
    }

    public String getTime_model_en() {
        return time_model_en;
    }

    public void setTime_model_en(String time_model_en) {
        this.time_model_en = time_model_en;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
