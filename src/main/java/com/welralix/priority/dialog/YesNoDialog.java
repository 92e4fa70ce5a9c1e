/*
 * Displays a title with cancel and confirm buttons; both buttons dismiss, and confirm first calls
 * onYes when a listener is given. The window is 88% of the screen width, centered, with a
 * transparent background. Views are looked up in onCreate, so setTitle works only after the first
 * show has created the dialog.
 */
package com.welralix.priority.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.leon.core.listener.OnYesNoDialogListener;
import com.welralix.priority.R;
import com.welralix.priority.utils.ScreenUtils;

public class YesNoDialog extends Dialog implements View.OnClickListener {

    private TextView title_tv;

    private TextView cancel_tv;

    private TextView confirm_tv;

    private OnYesNoDialogListener onYesNoDialogListener;

    public YesNoDialog(Context context, int theme, OnYesNoDialogListener onYesNoDialogListener) {
        super(context, theme);

        this.onYesNoDialogListener = onYesNoDialogListener;

        // A touch outside dismisses the dialog the way cancel does, without calling onYes.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_yes_no);
        initParams();
        initViews();
    }

    /**
     * title_tv is null until initViews runs in onCreate, so calling this before the first show
     * throws NullPointerException.
     */
    public void setTitle(String title) {
        title_tv.setText(title);
    }

    private void initParams() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 88% of the screen width, so a 1080 px screen gives 950 px after the int cast truncates
        // 950.4.
        lp.width = (int) (ScreenUtils.getInstance().getScreenWidth(getContext()) * 0.88);
        getWindow().setAttributes(lp);

        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void initViews() {
        title_tv = findViewById(R.id.title_tv);
        cancel_tv = findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(this);
        confirm_tv = findViewById(R.id.confirm_tv);
        confirm_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                // Cancel only dismisses; the listener is not told.
                dismiss();
                break;
            case R.id.confirm_tv:
                if (onYesNoDialogListener != null) {
                    onYesNoDialogListener.onYes();
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
