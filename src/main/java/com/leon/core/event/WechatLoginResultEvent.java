/*
 * Holds the server's answer to a WeChat login: message is empty on success and holds the reason on
 * failure.
 */
package com.leon.core.event;

/**
 * Answer of the server to a WeChat login.
 */
public class WechatLoginResultEvent {
    private boolean success;
    private String message;

    public WechatLoginResultEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
