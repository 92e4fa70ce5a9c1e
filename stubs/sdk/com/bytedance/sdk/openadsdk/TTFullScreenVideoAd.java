// Stand-in for the ad SDK (no package registry serves it), written from its callers:
// an interstitial shown as the placeholder over the whole activity.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdClose();
    }

    private FullScreenVideoAdInteractionListener listener;
    private AdPlaceholder placeholder;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        destroy();
        placeholder = new AdPlaceholder(activity);
        placeholder.showOver(activity, early -> {
            if (listener != null) {
                listener.onAdClose();
            }
        });
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public void destroy() {
        if (placeholder != null) {
            placeholder.remove();
        }
    }
}
