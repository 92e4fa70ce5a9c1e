// Stand-in for the ad SDK (no package registry serves it), written from its callers:
// starts at once, with no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static volatile boolean initSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        Log.d(AdPlaceholder.TAG, "init appId=" + (config == null ? null : config.getAppId()));
        AdPlaceholder.post(() -> {
            initSuccess = true;
            Log.d(AdPlaceholder.TAG, "init success");
            if (callback != null) {
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }
}
