/*
 * Shows the second splash ad through the shared splash loader. Each getInstance call makes a new
 * object holding its own listener, and showAd passes AdKaiPingUtils a close action that calls that
 * listener instead of posting SplashAdCloseEvent.
 */
package com.leon.core.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.leon.core.listener.OnAdKaiPingSecondListener;

/**
 * The second splash ad; the listener hears when it ends or fails.
 */
public class AdKaiPingSecondUtils {

    private final OnAdKaiPingSecondListener listener;

    private AdKaiPingSecondUtils(OnAdKaiPingSecondListener listener) {
        this.listener = listener;
    }

    public static AdKaiPingSecondUtils getInstance(OnAdKaiPingSecondListener listener) {
        return new AdKaiPingSecondUtils(listener);
    }

    public void showAd(Activity activity, String codeId, FrameLayout container) {
        // Run by the loader on a failed load, a failed render or the ad's close.
        AdKaiPingUtils.getInstance().showAd(activity, codeId, container, new Runnable() {
            @Override
            public void run() {
                listener.onAdClose();
            }
        });
    }
}
