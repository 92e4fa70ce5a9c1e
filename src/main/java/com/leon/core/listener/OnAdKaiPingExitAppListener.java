package com.leon.core.listener;

/**
 * The exit ad has closed.
 */
public interface OnAdKaiPingExitAppListener {
    void onAdClose();
}
