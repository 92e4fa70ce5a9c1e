package com.leon.core.event;

/**
 * Answer to a WeChat pay order request: the pay info (JSON) to hand to WeChat, or the server's message.
 */
public class WechatPayOrderEvent {
    private boolean success;
    private String wxPayInfo;
    private String message;

    public WechatPayOrderEvent(boolean success, String wxPayInfo, String message) {
        this.success = success;
        this.wxPayInfo = wxPayInfo;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getWxPayInfo() {
        return wxPayInfo;
    }

    public String getMessage() {
        return message;
    }
}
