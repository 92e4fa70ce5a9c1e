/*
 * Loads a splash ad through the ad SDK and places its view in a container the caller owns. The
 * public showAd uses it for the first splash and posts SplashAdCloseEvent; the package-level
 * overload takes any close action, which is how the second-splash and exit-ad wrappers get their
 * own listeners. The close action runs on a failed load, a failed render or the ad's close, so the
 * waiting page moves on either way. Nothing is kept between calls; the container is the only
 * shared state.
 */
package com.leon.core.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.leon.core.event.SplashAdCloseEvent;
import com.leon.core.utils.UIUtils;
import com.welralix.priority.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Splash ad in a container; posts SplashAdCloseEvent when the ad ends or fails. Its loader also serves the
 * second splash ad and the exit ad.
 */
public class AdKaiPingUtils {

    private static AdKaiPingUtils utils;

    public static AdKaiPingUtils getInstance() {
        if (utils == null) {
            synchronized (AdKaiPingUtils.class) {
                utils = new AdKaiPingUtils();
            }
        }
        return utils;
    }

    public void showAd(Activity activity, String codeId, FrameLayout container) {
        showAd(activity, codeId, container, new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new SplashAdCloseEvent());
            }
        });
    }

    /**
     * Loads the splash ad, shows it in the container, and runs onClose once when it ends or fails.
     */
    void showAd(Activity activity, String codeId, FrameLayout container, Runnable onClose) {
        // The accepted image size is the screen width and the real screen height, both from
        // ScreenUtils.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(ScreenUtils.getInstance().getScreenWidth(activity), ScreenUtils.getScreenRealHeight(activity))
                .build();
        // The last argument, 3500, is the load timeout in milliseconds that the SDK takes for
        // splash ads.
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Loading alone shows nothing; the view goes into the container only once rendering
            // succeeds.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                onClose.run();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        // Empties and hides the container before the close action, so the caller's
                        // page is left without the ad view.
                        container.removeAllViews();
                        container.setVisibility(View.GONE);
                        onClose.run();
                    }
                });
                View view = ad.getSplashView();
                // A view that still has a parent can't be added to another one (addView throws),
                // so it is detached first.
                UIUtils.removeFromParent(view);
                container.removeAllViews();
                container.addView(view);
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                onClose.run();
            }
        }, 3500);
    }
}
