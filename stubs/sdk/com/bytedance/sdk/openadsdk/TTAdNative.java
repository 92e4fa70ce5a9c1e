// Stand-in for the ad SDK (no package registry serves it), written from its callers:
// every ad "loads" at once as a placeholder; callbacks are posted on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Unlike the real SDK, which fetches ads over the network, no ad is fetched here. A load fails
 * only when the slot lacks a code id, and otherwise succeeds with a placeholder on a later
 * main-looper turn.
 */
public class TTAdNative {
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError e);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError e);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    // Loads at once, so the timeout never runs out.
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        AdPlaceholder.post(() -> {
            CSJAdError error = AdPlaceholder.check(slot, "splash");
            if (error != null) {
                listener.onSplashLoadFail(error);
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(context);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
            ad.startIfShown();
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        AdPlaceholder.post(() -> {
            CSJAdError error = AdPlaceholder.check(slot, "full screen");
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
            } else {
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            }
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        AdPlaceholder.post(() -> {
            CSJAdError error = AdPlaceholder.check(slot, "reward");
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
            } else {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd());
            }
        });
    }
}
