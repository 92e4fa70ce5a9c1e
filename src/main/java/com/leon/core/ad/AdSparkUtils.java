/*
 * Starts AppLog event reporting with the app id from Const and this build's channel name, at most
 * once per process. The flag is set before the call, so later initAdSpark calls do nothing.
 */
package com.leon.core.ad;

import android.content.Context;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.leon.core.utils.Const;
import com.leon.core.utils.Utils;

/**
 * Starts the AppLog event reporting once.
 */
public class AdSparkUtils {

    private static AdSparkUtils utils;
    private boolean init;

    public static AdSparkUtils getInstance() {
        if (utils == null) {
            synchronized (AdSparkUtils.class) {
                utils = new AdSparkUtils();
            }
        }
        return utils;
    }

    public void initAdSpark(Context context) {
        if (!init) {
            init = true;
            // The application context is passed, so AppLog doesn't keep the calling activity.
            AppLog.init(context.getApplicationContext(), new InitConfig(Const.ADSPARK_APP_ID, Utils.getInstance().getChannelName(context)));
        }
    }
}
