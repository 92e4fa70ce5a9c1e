/*
 * Asks the user whether to rate the app in a centered dialog that is 80% of the screen wide.
 * Cancel just closes it. Confirm calls the listener passed to the constructor, if any, and then
 * closes.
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
import com.welralix.priority.listener.OnEvaluateAppListener;
import com.welralix.priority.utils.ScreenUtils;

public class EvaluateAppDialog extends Dialog {

    private OnEvaluateAppListener onEvaluateAppListener;

    public EvaluateAppDialog(@NonNull Context context, int themeResId, OnEvaluateAppListener onEvaluateAppListener) {
        super(context, themeResId);
        this.onEvaluateAppListener = onEvaluateAppListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_evaluate_app);
        // Hooks the click handlers below to cancel_tv and confirm_tv. It must come after
        // setContentView so those views exist.
        ButterKnife.bind(this);
        initParams();
    }

    private void initParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, a 1080px screen gives an 864px-wide window.
        params.width = (int) (ScreenUtils.getInstance().getScreenWidth(getContext()) * 0.8);
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.CENTER);
        // Clears the default window background so only the layout's own drawing is visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @OnClick(R.id.cancel_tv)
    public void cancelClick() {
        dismiss();
    }

    @OnClick(R.id.confirm_tv)
    public void confirmClick() {
        // The listener fires before dismiss, while the dialog is still showing.
        if (onEvaluateAppListener != null) onEvaluateAppListener.onEvaluateApp();
        dismiss();
    }
}
