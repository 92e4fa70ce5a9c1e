/*
 * Mutable holder that pairs a display string with an int code, plus a selection flag that callers
 * toggle.
 */
package com.welralix.priority.model;

public class RepeatModel {

    private String repeatModel;

    /**
     * This flag is not set by the constructor, so each new instance starts false until setSelected
     * is called.
     */
    private boolean selected;

    private int modelCode;

    public RepeatModel(String repeatModel, int modelCode) {
        this.repeatModel = repeatModel;
        this.modelCode = modelCode;
    }

    public String getRepeatModel() {
        return repeatModel;
    }

    public void setRepeatModel(String repeatModel) {
        this.repeatModel = repeatModel;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getModelCode() {
        return modelCode;
    }

    public void setModelCode(int modelCode) {
        this.modelCode = modelCode;
    }
}
