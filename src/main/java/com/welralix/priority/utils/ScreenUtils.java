/*
 * Reports screen and status-bar sizes in pixels and converts pixels to dp, reading resources and
 * the window service through a passed Context or through App.app. The real height and the
 * full-screen check both use the display's real size and cache their results in static fields.
 * Each is therefore measured once per orientation or once per process, and later calls return the
 * stored value.
 */
package com.welralix.priority.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.welralix.priority.App;

public class ScreenUtils {
    private static ScreenUtils utils;

    public static ScreenUtils getInstance() {
        if (utils == null) {
            synchronized (ScreenUtils.class) {
                utils = new ScreenUtils();
            }
        }
        return utils;
    }

    /**
     * 获取屏幕宽度
     */
    public int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * 获取屏幕高度
     */
    public int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Measured again on every call with nothing cached, unlike getScreenRealHeight.
        return wm.getDefaultDisplay().getHeight();
    }

    public int getStatusBarHeight() {
        int result = 0;
        //  获取status_bar_height资源的ID
        int resourceId = App.app.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, so the result then stays 0.
        if (resourceId > 0) {
            result = App.app.getResources().getDimensionPixelSize(resourceId);
        }
        Log.d("status_height", "result " + result + " , status_bar_height " + px2dp(result));
        return result;
    }

    public int px2dp(int pxValue) {
        final float scale = App.app.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest dp: 63 px at density 2.75 is 22.9,
        // plus 0.5 gives 23.4, which casts to 23.
        return (int) (pxValue / scale + 0.5f);
    }

    private static final int PORTRAIT = 0;
    private static final int LANDSCAPE = 1;
    /**
     * Real display sizes, with slot 0 for portrait and slot 1 for landscape; once filled, a slot
     * is never replaced.
     */
    private static volatile Point[] mRealSizes = new Point[2];

    public static int getScreenRealHeight(Context context) {
        int orientation = (context != null) ? context.getResources().getConfiguration().orientation : App.app.getResources().getConfiguration().orientation;
        // Any orientation other than portrait, including undefined, uses the landscape slot.
        int outSizeIndex = (orientation == Configuration.ORIENTATION_PORTRAIT) ? PORTRAIT : LANDSCAPE;
        if (mRealSizes[outSizeIndex] == null) {
            WindowManager windowManager = (context != null)
                    ? (WindowManager) context.getSystemService(Context.WINDOW_SERVICE)
                    : (WindowManager) App.app.getSystemService(Context.WINDOW_SERVICE);
            // Without a window service, falls back to the metrics height, which is 0 when context
            // is null.
            if (windowManager == null) return getScreenHeight2(context);
            Display screenDisplay = windowManager.getDefaultDisplay();
            Point outSize = new Point();
            screenDisplay.getRealSize(outSize);
            // A portrait 1080x2400 display stores its Point here once, and later portrait calls
            // return 2400 without querying the display.
            mRealSizes[outSizeIndex] = outSize;
        }
        return mRealSizes[outSizeIndex].y;
    }

    public static int getScreenHeight2(Context context) {
        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            return dm.heightPixels;
        }
        return 0;

    }

    private static volatile boolean mHasCheckAllScreen;
    private static volatile boolean mIsAllScreenDevice;

    /**
     * 是否为全面屏（宽高比不小于1.97的设备）
     */
    public static boolean isAllScreenDevice() {
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
        }
        // Marked as checked before measuring, so if there is no window service the answer stays
        // false for the life of the process.
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;
        // 获取屏幕分辨率
        WindowManager windowManager = (WindowManager) App.app.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point outPoint = new Point();
            display.getRealSize(outPoint);
            int height;
            int width;
            // Compares the long side with the short side, so the answer does not depend on the
            // current rotation.
            if (outPoint.x < outPoint.y) {
                width = outPoint.x;
                height = outPoint.y;
            } else {
                width = outPoint.y;
                height = outPoint.x;
            }
            // For example, 1080x2340 gives 2.17 and counts as all-screen, while 1080x1920 gives
            // 1.78 and does not.
            if ((float) height / (float) width >= 1.97f) {
                mIsAllScreenDevice = true;
            }
        }
        return mIsAllScreenDevice;
    }
}
