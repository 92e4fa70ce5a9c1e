package com.welralix.priority.event;

/**
 * The result of a login that a VIP page asked for.
 */
public class GuideVipLoginEvent {
    private boolean loginSuccess;

    public GuideVipLoginEvent(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }
}
