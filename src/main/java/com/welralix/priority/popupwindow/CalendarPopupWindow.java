/*
 * A full-width popup that wraps a calendar view. The date the view reports is copied into a single
 * event object, which is posted on EventBus when the confirm text is tapped, and then the window
 * closes. Cancel closes the window without posting. The event keeps its last values between
 * showings because it is created only once. resumeCalendar simply delegates to the calendar view's
 * method of the same name. Closing restores the host Activity's window alpha to 1, so the context
 * must be an Activity.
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
import com.welralix.priority.event.CalendarSelectedEvent;
import com.welralix.priority.listener.OnCalendarViewListener;
import com.welralix.priority.widget.CalendarView;

import org.greenrobot.eventbus.EventBus;

public class CalendarPopupWindow extends PopupWindow implements OnCalendarViewListener, View.OnClickListener {

    private Context context;

    private CalendarView calendar_view;

    private TextView cancel_tv, confirm_tv;

    private CalendarSelectedEvent calendarSelectedEvent;

    public CalendarPopupWindow(Context context) {
        super(context);
        this.context = context;
        View pop = LayoutInflater.from(context).inflate(R.layout.popupwindow_calendar, null);
        setContentView(pop);
        // This must follow setContentView because initParams calls getContentView().
        initParams();
        calendar_view = pop.findViewById(R.id.calendar_view);

        cancel_tv = pop.findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(this);

        confirm_tv = pop.findViewById(R.id.confirm_tv);
        confirm_tv.setOnClickListener(this);

        // There is one event per popup, overwritten field by field on each calendar callback.
        calendarSelectedEvent = new CalendarSelectedEvent();
        if (calendar_view != null) {
            calendar_view.setOnCalendarViewListener(this);
        }

    }

    public void resumeCalendar(){
        // There is no null check here, so call this only when the layout provided the calendar
        // view.
        calendar_view.resumeCalendar();
    }

    private void initParams() {
        this.setWidth(ScreenUtils.getScreenWidth());
        this.setFocusable(true);
        // This gives the window a non-null, empty bitmap background.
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

                // This evaluates to false under the flags set above (focusable true,
                // outside-touchable true), so touches are not consumed here.
                return (isFocusable() && !isOutsideTouchable());

            }
        });

        this.getContentView().setFocusableInTouchMode(true);
        this.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Keys are never consumed here.
                return false;

            }
        });

        // These settings let the popup take keyboard input and resize when the soft keyboard
        // shows.
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
        layoutParams.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(layoutParams);
    }

    private void setWidth() {
        WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth();
        ((Activity) context).getWindow().setAttributes(layoutParams);
    }

    @Override
    public void showAsDropDown(View anchor) {

        super.showAsDropDown(anchor);

    }

    @Override
    public void dismiss() {

        // Alpha is reset first, so the host window is fully opaque again whenever dismiss runs.
        backgroundAlpha(1f);

        super.dismiss();

    }

    @Override
    public void onCalendarView(String year, String month, String day, String week) {
        calendarSelectedEvent.setYear(year);
        calendarSelectedEvent.setMonth(month);
        calendarSelectedEvent.setDay(day);
        // The values arrive as strings exactly as the calendar view supplies them; no parsing
        // happens here.
        calendarSelectedEvent.setWeek(week);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.confirm_tv:
                EventBus.getDefault().post(calendarSelectedEvent);
                dismiss();
                break;
        }
    }

}
