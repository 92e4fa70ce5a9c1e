// Stand-in for the ad SDK (no package registry serves it), written from its callers:
// a splash ad whose placeholder view closes itself after the countdown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public static class MediationManager {
        private final AdPlaceholder placeholder;

        MediationManager(AdPlaceholder placeholder) {
            this.placeholder = placeholder;
        }

        public void destroy() {
            placeholder.cancel();
        }
    }

    private final AdPlaceholder placeholder;
    private final MediationManager mediationManager;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        placeholder = new AdPlaceholder(context);
        mediationManager = new MediationManager(placeholder);
        placeholder.view.setOnClickListener(v -> {
            Log.d(AdPlaceholder.TAG, "splash clicked");
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return placeholder.view;
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    /** Counts down once a listener is set and the view has been put in a container. */
    void startIfShown() {
        if (listener == null || placeholder.view.getParent() == null) {
            Log.d(AdPlaceholder.TAG, "splash not shown, no countdown");
            return;
        }
        placeholder.start(early -> {
            if (listener != null) {
                listener.onSplashAdClose(this, early ? 2 : 1);
            }
        });
        listener.onSplashAdShow(this);
    }
}
