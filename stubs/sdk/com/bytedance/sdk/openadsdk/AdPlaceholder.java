// Part of the stand-in for the ad SDK (no package registry serves it): the placeholder view every ad
// shows, with its "跳过" button and its countdown, shared by the ad classes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stands in for an ad's own content with an orange view showing 广告 and a 跳过 button. close reports
 * once: early when 跳过 is tapped, otherwise when the 3000 ms countdown on the main looper runs out.
 * A detach cancels it with no callback.
 */
final class AdPlaceholder {
    static final String TAG = "ad_stand_in";
    static final long COUNTDOWN_MS = 3000;

    interface CloseListener {
        void onClose(boolean early);
    }

    final FrameLayout view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeUp = () -> close(false);
    private CloseListener closeListener;
    private boolean counting;

    AdPlaceholder(Context context) {
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.parseColor("#FFB74D"));
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
        label.setTextColor(Color.parseColor("#212121"));
        view.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        skip.setTextColor(Color.parseColor("#212121"));
        skip.setPadding(24, 24, 24, 24);
        skip.setOnClickListener(v -> close(true));
        view.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // A view taken off the screen (its page gone) stops counting, without a callback.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                cancel();
            }
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Null when the slot names an ad, else the load error. */
    static CSJAdError check(AdSlot slot, String kind) {
        String codeId = slot == null ? null : slot.getCodeId();
        if (codeId == null || codeId.isEmpty()) {
            Log.d(TAG, kind + " load failed: invalid code id");
            return new CSJAdError(40001, "invalid code id");
        }
        Log.d(TAG, kind + " loaded: " + codeId);
        return null;
    }

    void start(CloseListener listener) {
        closeListener = listener;
        counting = true;
        handler.removeCallbacks(timeUp);
        handler.postDelayed(timeUp, COUNTDOWN_MS);
        Log.d(TAG, "shown, closes in " + COUNTDOWN_MS + " ms");
    }

    /** Puts the view full screen over the activity and starts counting; on close the view goes. */
    void showOver(Activity activity, CloseListener listener) {
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        start(early -> {
            remove();
            listener.onClose(early);
        });
    }

    void cancel() {
        if (counting) {
            Log.d(TAG, "countdown cancelled");
        }
        counting = false;
        handler.removeCallbacks(timeUp);
    }

    void remove() {
        cancel();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private void close(boolean early) {
        if (!counting) {
            return;
        }
        counting = false;
        handler.removeCallbacks(timeUp);
        Log.d(TAG, early ? "closed early by skip" : "countdown ended, closed");
        closeListener.onClose(early);
    }
}
