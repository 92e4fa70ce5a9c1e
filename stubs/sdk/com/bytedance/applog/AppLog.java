// Stand-in for the analytics SDK (no package registry serves it), written from its callers:
// keeps every record in memory and logs it instead of sending it anywhere.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AppLog {
    private static final String TAG = "applog_stand_in";
    private static final List<String> EVENTS = new ArrayList<>();

    public static void init(Context context, InitConfig config) {
        record("init:" + (config == null ? null : config.getAppId() + " channel " + config.getChannel()));
    }

    public static void onEventV3(String event, JSONObject params) {
        record(event + " " + (params == null ? "{}" : params.toString()));
    }

    private static void record(String entry) {
        synchronized (EVENTS) {
            EVENTS.add(entry);
        }
        Log.d(TAG, entry);
    }
}
