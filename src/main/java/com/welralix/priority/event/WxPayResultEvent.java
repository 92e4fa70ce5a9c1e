/*
 * Carries only whether a WeChat payment succeeded, fixed once in the constructor.
 */
package com.welralix.priority.event;

/**
 * The answer of WeChat pay.
 */
public class WxPayResultEvent {
    private boolean success;

    public WxPayResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
