/*
 * Loads and shows a rewarded video ad and tells one listener how it ended. rewardVerify is reset
 * on each call, set by the SDK's verify callback, and read by close(), which runs on a load error
 * and on the ad's close; a failed load therefore reports false. The listener is shared by the one
 * instance and replaced by each setOnIncentiveAdListener, so it has to be set before incentiveAd.
 */
package com.leon.core.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.leon.core.listener.OnIncentiveAdListener;

/**
 * Rewarded ad; the listener hears, when it closes, whether the reward was verified.
 */
public class IncentiveAdUtils {

    private static IncentiveAdUtils utils;
    /**
     * With no listener set, outcomes go unheard.
     */
    private OnIncentiveAdListener listener;
    private boolean rewardVerify;

    public static IncentiveAdUtils getInstance() {
        if (utils == null) {
            synchronized (IncentiveAdUtils.class) {
                utils = new IncentiveAdUtils();
            }
        }
        return utils;
    }

    public void setOnIncentiveAdListener(OnIncentiveAdListener listener) {
        this.listener = listener;
    }

    public void incentiveAd(Activity activity, String codeId) {
        // Reset so that a previous ad's verified reward doesn't carry over into this one.
        rewardVerify = false;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // A failed load still reports a close, with false, so the caller isn't left
                // waiting.
                close();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onRewardVerify(boolean verify) {
                        // Keeps the SDK's verdict until the ad closes; nothing is reported yet.
                        rewardVerify = verify;
                    }

                    @Override
                    public void onAdClose() {
                        close();
                    }
                });
                ad.showRewardVideoAd(activity);
            }
        });
    }

    /**
     * Reads the flag at close time, so a verify that came during play is what the listener gets.
     */
    private void close() {
        if (listener != null) {
            listener.onIncentiveAdClose(rewardVerify);
        }
    }
}
