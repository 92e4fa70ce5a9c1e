package com.leon.core.event;

/**
 * Answer to an Alipay order request: the order string to pay, or the server's message.
 */
public class AliPayOrderEvent {
    private boolean success;
    private String oderInfo;
    private String message;

    public AliPayOrderEvent(boolean success, String oderInfo, String message) {
        this.success = success;
        this.oderInfo = oderInfo;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getOderInfo() {
        return oderInfo;
    }

    public String getMessage() {
        return message;
    }
}
