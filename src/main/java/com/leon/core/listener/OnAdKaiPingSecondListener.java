package com.leon.core.listener;

/**
 * The second splash ad has closed.
 */
public interface OnAdKaiPingSecondListener {
    void onAdClose();
}
