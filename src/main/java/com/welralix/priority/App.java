/*
 * Application setup: onCreate stores the instance in a static field, initialises xUtils, and
 * counts started activities to tell when the app goes to the background and when it comes back. On
 * a return after the welcome page has finished, it either opens the foreground ad page or posts an
 * event saying no ad will show. The network notice, device id and ad SDK are not started in
 * onCreate; each runs only when its public method is called. The ad SDK posts the same init event
 * whether it succeeds or fails.
 */
package com.welralix.priority;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.leon.core.event.GromoreInitEvent;
import com.leon.core.event.MediationForegroundAdUnShowEvent;
import com.leon.core.utils.Const;
import com.leon.core.utils.SPUtils;
import com.welralix.priority.activity.MediationForegroundActivity;
import com.welralix.priority.utils.PrioritySPUtils;
import com.welralix.priority.widget.MyToast;

import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

/**
 * The application: xUtils, the network notice, the device id, the ad SDK, and the foreground ad when the app
 * comes back from the background.
 */
public class App extends Application {

    /**
     * Set in onCreate, so it is non-null once the application has been created.
     */
    public static App app;

    private boolean networkReceiverRegistered;
    /**
     * Counts activities between onStart and onStop; 0 means none is visible.
     */
    private int startedActivities;
    /**
     * Becomes true only when the count drops to 0, so the first launch, which starts from false,
     * never counts as a return.
     */
    private boolean inBackground;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        x.Ext.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // The post-increment tests the count before adding to it, so going from 0 to 1
                // after a drop to 0 fires onForeground once. Moving from one page to another,
                // where the new page starts before the old one stops, keeps the count above 0 and
                // fires nothing.
                if (startedActivities++ == 0 && inBackground) {
                    inBackground = false;
                    onForeground();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--startedActivities == 0) {
                    inBackground = true;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Back from the background after the splash page has finished: the foreground ad, unless a pay trip is
     * under way, the background ad is off or the user is VIP.
     */
    private void onForeground() {
        // Before the welcome page has finished, a return does nothing: it opens no ad page and
        // posts no event.
        if (!SPUtils.getInstance(this).getWelcomePageFinish()) {
            return;
        }
        if (!getUnShowBackAd() && PrioritySPUtils.getInstance().getBackgroundAdShow() && !SPUtils.getInstance(this).getVip()) {
            // NEW_TASK is required because an Application context, not an activity, starts the
            // page.
            startActivity(new Intent(this, MediationForegroundActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            // Posted when the ad is skipped because of a pay trip, the background-ad setting or
            // VIP status.
            EventBus.getDefault().post(new MediationForegroundAdUnShowEvent());
        }
    }

    /**
     * Tells the user, once registered, whenever no network is connected.
     */
    public void registerNetworkReceiver() {
        // The flag turns repeat calls into no-ops, so at most one receiver is registered.
        if (networkReceiverRegistered) {
            return;
        }
        networkReceiverRegistered = true;
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // A null active network means no connection at all; both null and disconnected
                // show the toast, while a change to connected shows nothing.
                if (info == null || !info.isConnected()) {
                    MyToast.show(context, "网络未连接，请检查网络设置");
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * The device's anonymous id.
     */
    public void initOAID() {
        // Stores Settings.Secure.ANDROID_ID under the oaid key.
        PrioritySPUtils.getInstance().setOaid(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public void initGromore() {
        // Success and failure post the same GromoreInitEvent, so subscribers learn only that
        // initialisation ended, not how it ended.
        TTAdSdk.init(this, new TTAdConfig.Builder().appId(Const.AD_APP_ID).build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                EventBus.getDefault().post(new GromoreInitEvent());
            }

            @Override
            public void fail(int code, String msg) {
                EventBus.getDefault().post(new GromoreInitEvent());
            }
        });
    }

    /**
     * True while the VIP page is paying, so coming back from the pay app shows no ad.
     */
    public boolean getUnShowBackAd() {
        return SPUtils.getInstance(this).getPermissionToBack();
    }
}
