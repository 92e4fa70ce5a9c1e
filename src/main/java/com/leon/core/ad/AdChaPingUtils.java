/*
 * Loads a full-screen video ad from the ad SDK for the given code id and shows it over the
 * activity as soon as it loads. The one shared instance holds the ad in view: each new load
 * destroys the previous ad before keeping the new one, and the ad's close only drops the
 * reference. Load errors are ignored, with no retry and no word to the caller.
 */
package com.leon.core.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Interstitial ad over the activity; destory() drops the one shown.
 */
public class AdChaPingUtils {

    private static AdChaPingUtils utils;
    /**
     * The ad in view; set when a load succeeds, cleared on its close or by destory().
     */
    private TTFullScreenVideoAd ad;

    public static AdChaPingUtils getInstance() {
        if (utils == null) {
            synchronized (AdChaPingUtils.class) {
                utils = new AdChaPingUtils();
            }
        }
        return utils;
    }

    public void showAD(Activity activity, String codeId) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();
        // A failed load does nothing here, so callers such as the looper simply try again on their
        // next tick.
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd loaded) {
                // Releases any earlier ad before the field is overwritten, so two loads in a row
                // keep only the newest.
                destory();
                ad = loaded;
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdClose() {
                        // Only the reference is dropped here; a later destory() then finds nothing
                        // to release.
                        ad = null;
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }
        });
    }

    public void destory() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }
}
