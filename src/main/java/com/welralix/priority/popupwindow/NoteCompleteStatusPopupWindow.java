/*
 * A full-width menu popup with three choices for note completion status: all, uncompleted and
 * completed. A tap records the choice and recolors the three labels so only the chosen one is
 * highlighted. It then tells the optional listener the status constant together with a fixed label
 * text, and closes the window. The highlight lives on the inflated views, so it remains when the
 * same instance is shown again. As with the calendar popups, closing restores the host Activity's
 * window alpha to 1, which requires an Activity context.
 */
package com.welralix.priority.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.welralix.priority.R;
import com.welralix.priority.listener.OnNoteCompleteStatusListener;
import com.welralix.priority.utils.ConstantUtils;

public class NoteCompleteStatusPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context context;

    /**
     * The listener may be null; every callback site checks it before calling.
     */
    private OnNoteCompleteStatusListener onNoteCompleteStatusListener;

    private TextView all_note_tv, uncomplete_note_tv, completed_note_tv;

    // 0 = uncompleted, 1 = completed, 2 = all
    private int noteStatus;

    /**
     * The listener is taken once here and cannot be replaced later.
     */
    public NoteCompleteStatusPopupWindow(Context context, OnNoteCompleteStatusListener onNoteCompleteStatusListener) {
        super(context);
        this.context = context;
        this.onNoteCompleteStatusListener = onNoteCompleteStatusListener;
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_note_complete_status, null);
        all_note_tv = view.findViewById(R.id.all_note_tv);
        all_note_tv.setOnClickListener(this);
        uncomplete_note_tv = view.findViewById(R.id.uncomplete_note_tv);
        uncomplete_note_tv.setOnClickListener(this);
        completed_note_tv = view.findViewById(R.id.completed_note_tv);
        completed_note_tv.setOnClickListener(this);
        // setContentView must come before initParams, which reads getContentView().
        setContentView(view);
        initParams();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.all_note_tv:
                // The highlight is updated before the listener runs, and then the popup closes;
                // the other two branches follow the same order.
                statusChange(ConstantUtils.STATUS_ALL);
                if(null != onNoteCompleteStatusListener){
                    onNoteCompleteStatusListener.onNoteCompleteStatus(ConstantUtils.STATUS_ALL,"全部任务");
                }
                dismiss();
                break;
            case R.id.uncomplete_note_tv:
                statusChange(ConstantUtils.STATUS_UNCOMPLETE);
                if(null != onNoteCompleteStatusListener){
                    onNoteCompleteStatusListener.onNoteCompleteStatus(ConstantUtils.STATUS_UNCOMPLETE,"未完成任务");
                }
                dismiss();
                break;
            case R.id.completed_note_tv:
                statusChange(ConstantUtils.STATUS_COMPLETE);
                if(null != onNoteCompleteStatusListener){
                    onNoteCompleteStatusListener.onNoteCompleteStatus(ConstantUtils.STATUS_COMPLETE,"已完成任务");
                }
                dismiss();
                break;

        }

    }

    /**
     * All three labels are reset to the base color, and then only the one matching the given
     * status is highlighted. A value that matches no case leaves all three in the base color. For
     * example, STATUS_COMPLETE leaves the all and uncompleted labels in the base color and colors
     * only the completed label.
     */
    private void statusChange(int noteStatus) {
        this.noteStatus = noteStatus;

        all_note_tv.setTextColor(context.getResources().getColor(R.color.color_333333));
        uncomplete_note_tv.setTextColor(context.getResources().getColor(R.color.color_333333));
        completed_note_tv.setTextColor(context.getResources().getColor(R.color.color_333333));

        switch (this.noteStatus){
            case ConstantUtils.STATUS_ALL:
                all_note_tv.setTextColor(context.getResources().getColor(R.color.color_7160d6));
                break;
            case ConstantUtils.STATUS_UNCOMPLETE:
                uncomplete_note_tv.setTextColor(context.getResources().getColor(R.color.color_7160d6));
                break;
            case ConstantUtils.STATUS_COMPLETE:
                completed_note_tv.setTextColor(context.getResources().getColor(R.color.color_7160d6));
                break;
        }
    }

    private void initParams() {
        this.setWidth(ScreenUtils.getScreenWidth());
        this.setFocusable(true);

        // The empty bitmap drawable gives the window a non-null, blank background.
        this.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        this.setOutsideTouchable(true);

        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (!isOutsideTouchable()) {

                    View contentView = getContentView();

                    if (contentView != null) {

                        contentView.dispatchTouchEvent(event);

                    }

                }

                // This is false with the flags set above, so the interceptor never consumes
                // touches in this configuration.
                return (isFocusable() && !isOutsideTouchable());

            }
        });

        this.getContentView().setFocusableInTouchMode(true);

        this.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Keys pass through untouched, so back keeps its default behavior.
                return false;

            }
        });

        // These settings allow keyboard interaction and resizing for the soft keyboard.
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
        layoutParams.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(layoutParams);
    }

    @Override
    public void dismiss() {

        // Full opacity is restored before the window is removed.
        backgroundAlpha(1f);

        super.dismiss();

    }

}
