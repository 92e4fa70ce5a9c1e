/*
 * Asks the user a second time for agreement and reports refuse or agree to an optional listener
 * before dismissing; touching outside does not close it. The dialog registers with EventBus in
 * onCreate. Each ProxyEvent that arrives while the dialog is showing opens WebActivity with the
 * event's URL. onDestory is the only place that unregisters, so the owner has to call it.
 */
package com.welralix.priority.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.core.event.ProxyEvent;
import com.leon.core.utils.AppUtils;
import com.welralix.priority.R;
import com.welralix.priority.activity.WebActivity;
import com.welralix.priority.listener.OnUserAgreeAgainListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserAgreeAgainDialog extends Dialog {

    private OnUserAgreeAgainListener onUserAgreeAgainListener;

    public UserAgreeAgainDialog(Context context, int theme, OnUserAgreeAgainListener onUserAgreeAgainListener) {
        super(context, theme);

        this.onUserAgreeAgainListener = onUserAgreeAgainListener;

        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_user_agree_again);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.yinsi_tv)
    public void yinsiClick(){
        // Passes the dialog's context to AppUtils.yinSiZhengCe, and the dialog stays open.
        AppUtils.getInstance().yinSiZhengCe(getContext());
    }

    @OnClick(R.id.cancel_tv)
    public void cancelClick() {
        // The listener is optional; the dialog dismisses whether or not one was given.
        if (onUserAgreeAgainListener != null) {
            onUserAgreeAgainListener.onRefuse();
        }
        dismiss();
    }

    @OnClick(R.id.agree_tv)
    public void agreeClick() {
        if (onUserAgreeAgainListener != null) {
            onUserAgreeAgainListener.onAgreen();
        }
        dismiss();
    }

    /**
     * EventBus delivers this on the main thread. The isShowing check ignores events that arrive
     * after dismissal while the dialog is still registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void proxyEvent(ProxyEvent proxyEvent) {
        if (!isShowing()) {
            return;
        }

        Log.d("leon_log", "url " + proxyEvent.getUrl());

        Intent bingIntent = new Intent(getContext(), WebActivity.class);
        bingIntent.putExtra("url", proxyEvent.getUrl());
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the dialog's context is not an
        // Activity.
        bingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(bingIntent);
    }

    /**
     * EventBus keeps a reference to every registered subscriber, so it holds this dialog until
     * this call.
     */
    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }
}
