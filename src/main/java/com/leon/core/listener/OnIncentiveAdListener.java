package com.leon.core.listener;

/**
 * The rewarded ad has closed; isRewardVerify tells whether it played to its end.
 */
public interface OnIncentiveAdListener {
    void onIncentiveAdClose(boolean isRewardVerify);
}
