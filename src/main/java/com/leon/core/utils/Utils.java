/*
 * Collects context-based helpers behind a lazily created singleton: a files-dir folder path for
 * guide images, the CHANNEL value from the manifest meta-data, and a mail intent to the address
 * saved in SPUtils.
 */
package com.leon.core.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import java.io.File;

/**
 * Small app-wide helpers.
 */
public class Utils {

    private static Utils utils;

    public static Utils getInstance() {
        if (utils == null) {
            synchronized (Utils.class) {
                utils = new Utils();
            }
        }
        return utils;
    }

    /**
     * The folder the guide images are downloaded to, ending in "/".
     */
    public String getGuideImagePath(Context context) {
        File folder = new File(context.getFilesDir(), "guide");
        // mkdirs returns false when the folder already exists, so its result is not checked.
        folder.mkdirs();
        // The trailing slash lets callers append a file name directly, for example the folder path
        // followed by 1.png.
        return folder.getAbsolutePath() + "/";
    }

    /**
     * The channel named by the manifest's CHANNEL meta-data; "" when there is none.
     */
    public String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A manifest with no meta-data, or meta-data without CHANNEL, falls through to the
            // empty default, and so does a failed lookup.
            if (info.metaData != null && info.metaData.getString("CHANNEL") != null) {
                return info.metaData.getString("CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Opens a mail to the address the server gave.
     */
    public void email(Context context) {
        // SENDTO with a mailto URI is offered only to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SPUtils.getInstance(context).getEmail()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(Const.TAG, "no mail app", e);
        }
    }
}
