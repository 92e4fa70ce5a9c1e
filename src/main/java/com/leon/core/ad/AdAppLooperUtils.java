package com.leon.core.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.leon.core.utils.SPUtils;

/**
 * Shows the interstitial again every interval of the ad config, while the looper ad is on, the showing is
 * allowed (SPUtils showAppLooperAd, off while the VIP page is open) and the user is not VIP.
 */
public class AdAppLooperUtils {

    private static AdAppLooperUtils utils;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private boolean looping;

    public static AdAppLooperUtils getInstance(Context context) {
        if (utils == null) {
            synchronized (AdAppLooperUtils.class) {
                utils = new AdAppLooperUtils();
            }
        }
        utils.context = context;
        return utils;
    }

    public void appLooperAd() {
        int interval = SPUtils.getInstance(context).getAppLooperInterval();
        if (looping || interval <= 0) {
            return;
        }
        looping = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SPUtils sp = SPUtils.getInstance(context);
                if (sp.getAppLooperAdShow() && sp.getShowAppLooperAd() && !sp.getVip()
                        && context instanceof Activity && !((Activity) context).isFinishing()) {
                    AdChaPingUtils.getInstance().showAD((Activity) context, sp.getAppLooperAdId());
                }
                handler.postDelayed(this, interval * 1000L);
            }
        }, interval * 1000L);
    }
}
