/*
 * Carries one repeat model as a numeric code and a display name; both stay 0 and null until their
 * setters run, and nothing ties one to the other.
 */
package com.welralix.priority.event;

/**
 * The repeat model chosen in RepeatModelDialog.
 */
public class RepeatModelSelectedEvent {
    private int modelCode;
    private String modelName;

    public int getModelCode() {
        return modelCode;
    }

    public void setModelCode(int modelCode) {
        this.modelCode = modelCode;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
}
