// Stand-in for the ad SDK (no package registry serves it), written from its callers:
// a rewarded ad shown as the placeholder; the reward comes only when it is watched to the end.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onRewardVerify(boolean rewardVerify);

        void onAdClose();
    }

    private RewardAdInteractionListener listener;
    private AdPlaceholder placeholder;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (placeholder != null) {
            placeholder.remove();
        }
        placeholder = new AdPlaceholder(activity);
        placeholder.showOver(activity, early -> {
            if (listener == null) {
                return;
            }
            if (!early) {
                listener.onRewardVerify(true);
            }
            listener.onAdClose();
        });
        if (listener != null) {
            listener.onAdShow();
        }
    }
}
