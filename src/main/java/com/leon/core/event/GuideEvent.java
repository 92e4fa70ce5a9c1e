/*
 * Holds the outcome of the guide config request: success is false when the call failed, and then
 * list is null.
 */
package com.leon.core.event;

import com.leon.core.model.Guide;

import java.util.List;

/**
 * Answer to the guide config request.
 */
public class GuideEvent {
    private boolean success;
    private List<Guide> list;

    public GuideEvent(boolean success, List<Guide> list) {
        this.success = success;
        this.list = list;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<Guide> getList() {
        return list;
    }
}
