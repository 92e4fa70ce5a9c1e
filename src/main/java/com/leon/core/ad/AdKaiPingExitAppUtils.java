/*
 * Shows the exit ad through the shared splash loader. Each getInstance call makes a new object
 * holding its own listener, and showAd passes AdKaiPingUtils a close action that calls that
 * listener instead of posting SplashAdCloseEvent.
 */
package com.leon.core.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.leon.core.listener.OnAdKaiPingExitAppListener;

/**
 * The exit ad, shown as a splash ad; the listener hears when it ends or fails.
 */
public class AdKaiPingExitAppUtils {

    private final OnAdKaiPingExitAppListener listener;

    private AdKaiPingExitAppUtils(OnAdKaiPingExitAppListener listener) {
        this.listener = listener;
    }

    public static AdKaiPingExitAppUtils getInstance(OnAdKaiPingExitAppListener listener) {
        return new AdKaiPingExitAppUtils(listener);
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
