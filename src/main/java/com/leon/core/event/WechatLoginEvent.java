package com.leon.core.event;

/**
 * The auth code that WeChat sign-in answered with.
 */
public class WechatLoginEvent {
    private String code;

    public WechatLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
