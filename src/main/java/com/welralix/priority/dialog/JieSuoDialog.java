/*
 * Shows a full-width, centered dialog whose close, ad and VIP views each forward to the listener
 * given to the constructor. It never dismisses itself on these taps, and touching outside does not
 * close it, so the listener decides when it goes away.
 */
package com.welralix.priority.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welralix.priority.R;
import com.welralix.priority.listener.OnJieSuoDialogListener;
import com.welralix.priority.utils.ScreenUtils;

public class JieSuoDialog extends Dialog {
    private OnJieSuoDialogListener onJieSuoDialogListener;

    public JieSuoDialog(@NonNull Context context, int themeResId, OnJieSuoDialogListener onJieSuoDialogListener) {
        super(context, themeResId);
        this.onJieSuoDialogListener = onJieSuoDialogListener;
        // Only outside touches are blocked; the back key can still cancel the dialog.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jiesuo);
        ButterKnife.bind(this);
        initParams();
    }

    private void initParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window takes the full screen width, and its height is left as the theme and layout
        // set it.
        params.width = ScreenUtils.getInstance().getScreenWidth(getContext());
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @OnClick(R.id.close_iv)
    public void closeClick(){
        // None of the three handlers dismisses the dialog. Each only forwards to the listener and
        // does nothing when the listener is null.
        if (onJieSuoDialogListener!=null)onJieSuoDialogListener.onClose();
    }

    @OnClick( R.id.ad_iv)
    public void adClick(){
        if (onJieSuoDialogListener!=null)onJieSuoDialogListener.onAd();
    }

    @OnClick(R.id.vip_iv)
    public void vipClick(){
        if (onJieSuoDialogListener!=null)onJieSuoDialogListener.onVip();
    }
}
