package com.leon.core.shield;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.leon.core.utils.AppUtils;
import com.leon.core.utils.SPUtils;

/**
 * Looks for what gets a user shielded: a VPN in use is noted for the VPN report (AppUtils.shuangDianVpn),
 * and the assigned packages are reported to the server (AppUtils.appShield).
 */
public class ShieldUtils {

    private static ShieldUtils utils;

    public static ShieldUtils getInstance() {
        if (utils == null) {
            synchronized (ShieldUtils.class) {
                utils = new ShieldUtils();
            }
        }
        return utils;
    }

    public void detectShield(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            SPUtils.getInstance(context).setVpnHttp(true);
        }
        AppUtils.getInstance().appShield(context);
    }
}
