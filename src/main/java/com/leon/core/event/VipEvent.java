/*
 * Holds the outcome of the VIP package list request: success is false when the call failed, and
 * then list is null.
 */
package com.leon.core.event;

import com.leon.core.model.Vip;

import java.util.List;

/**
 * Answer to the VIP package list request.
 */
public class VipEvent {
    private boolean success;
    private List<Vip> list;

    public VipEvent(boolean success, List<Vip> list) {
        this.success = success;
        this.list = list;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<Vip> getList() {
        return list;
    }
}
