/*
 * A full-screen popup around a calendar view that forwards the picked date through EventBus when
 * the user confirms. The calendar view reports year, month, day and week strings into one event
 * object that lives as long as the popup; confirm posts it and closes the window, while cancel
 * only closes it. A preset date can be applied with defaultClick, which waits on a pool thread
 * before touching the calendar on the main thread. Closing resets the host Activity's window alpha
 * to 1, so the context must be an Activity.
 */
package com.welralix.priority.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.welralix.priority.R;
import com.welralix.priority.event.CalendarBottomSelectedEvent;
import com.welralix.priority.listener.OnCalendarViewListener;
import com.welralix.priority.utils.ThreadPoolUtils;
import com.welralix.priority.widget.CalendarView;

import org.greenrobot.eventbus.EventBus;

public class CalendarBottomPopupWindow extends PopupWindow implements OnCalendarViewListener, View.OnClickListener {

    private Context context;

    private CalendarView calendar_view;

    private TextView cancel_tv, confirm_tv;

    private CalendarBottomSelectedEvent calendarBottomSelectedEvent;

    public CalendarBottomPopupWindow(Context context) {
        super(context);
        this.context = context;
        View pop = LayoutInflater.from(context).inflate(R.layout.popupwindow_calendar_bottom, null);
        setContentView(pop);
        // initParams reads getContentView(), so it has to follow setContentView.
        initParams();
        calendar_view = pop.findViewById(R.id.calendar_view);

        cancel_tv = pop.findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(this);

        confirm_tv = pop.findViewById(R.id.confirm_tv);
        confirm_tv.setOnClickListener(this);

        calendarBottomSelectedEvent = new CalendarBottomSelectedEvent();
        if (calendar_view != null) {
            calendar_view.setOnCalendarViewListener(this);
        }

    }

    /**
     * This returns at once. The preset reaches the calendar about one second later, even if the
     * popup was dismissed in the meantime.
     */
    public void defaultClick(int year, int month, int day) {

        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {

                try {

                    Thread.sleep(1000);

                    // View methods must run on the UI thread, so the call is posted to a Handler
                    // bound to the main looper.
                    Handler handler = new Handler(Looper.getMainLooper());

                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            Log.e("add_note_calendar", "year " + year + " , month " + month + " , day " + day);

                            calendar_view.defaultClick(year, month, day);

                        }
                    });

                } catch (Exception e) {
                    // An interrupted sleep lands here, and the preset date is then never applied.
                    e.printStackTrace();
                }

            }
        });

    }

    private void initParams() {
        this.setWidth(ScreenUtils.getScreenWidth());
        // Unlike the other two calendar popups, the height is set explicitly to the full screen
        // height.
        this.setHeight(ScreenUtils.getScreenHeight());
        this.setFocusable(true);

        this.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.popup_window_backgroud));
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

                // Outside touch is enabled above, so this returns false and touches reach the
                // popup's default handling. Touches are forwarded to the content view only if
                // outside touch is turned off.
                return (isFocusable() && !isOutsideTouchable());

            }
        });

        this.getContentView().setFocusableInTouchMode(true);
        this.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Returning false lets every key, including back, fall through to its default
                // handling.
                return false;

            }
        });

        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // These settings let the popup work with the soft keyboard up and resize the window for
        // it.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
        layoutParams.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(layoutParams);
    }

    @Override
    public void showAsDropDown(View anchor) {

        super.showAsDropDown(anchor);

    }

    @Override
    public void dismiss() {

        backgroundAlpha(1f);

        super.dismiss();

    }

    @Override
    public void onCalendarView(String year, String month, String day, String week) {
        calendarBottomSelectedEvent.setYear(year);
        calendarBottomSelectedEvent.setMonth(month);
        calendarBottomSelectedEvent.setDay(day);
        calendarBottomSelectedEvent.setWeek(week);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.confirm_tv:
                // The same event instance is posted on each confirm, carrying whatever the
                // calendar last reported.
                EventBus.getDefault().post(calendarBottomSelectedEvent);
                dismiss();
                break;
        }
    }

}
