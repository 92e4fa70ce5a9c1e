/*
 * A full-width popup that hosts a calendar view and relays its picks to the rest of the app
 * through EventBus. The calendar view calls back into this window in two ways: with year, month,
 * day and week strings, and with a list of WeekDay items. Both land in one event object that is
 * built in the constructor and reused for the popup's lifetime. Confirm posts that same object and
 * closes the window, while cancel only closes it. Closing always restores the host Activity's
 * window alpha to 1, so the context passed in must be an Activity.
 */
package com.welralix.priority.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.welralix.priority.R;
import com.welralix.priority.event.CalendarAllNoteSelectedEvent;
import com.welralix.priority.listener.OnCalendarViewAllNoteListener;
import com.welralix.priority.listener.OnCalendarViewListener;
import com.welralix.priority.model.WeekDay;
import com.welralix.priority.widget.CalendarView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CalendarAllNotePopupWindow extends PopupWindow implements OnCalendarViewListener, OnCalendarViewAllNoteListener, View.OnClickListener {

    private Context context;

    private CalendarView calendar_view;

    private TextView cancel_tv, confirm_tv;

    /**
     * The event is created once and changed in place, so subscribers of successive posts receive
     * the same instance with the latest values.
     */
    private CalendarAllNoteSelectedEvent calendarAllNoteSelectedEvent;

    public CalendarAllNotePopupWindow(Context context) {
        super(context);
        this.context = context;
        View pop = LayoutInflater.from(context).inflate(R.layout.popupwindow_calendar_all_note, null);
        // The content view must be set before initParams, which reads getContentView() and would
        // fail on null.
        setContentView(pop);
        initParams();
        calendar_view = pop.findViewById(R.id.calendar_view);

        cancel_tv = pop.findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(this);

        confirm_tv = pop.findViewById(R.id.confirm_tv);
        confirm_tv.setOnClickListener(this);

        calendarAllNoteSelectedEvent = new CalendarAllNoteSelectedEvent();
        // The listeners are attached only when the layout contains the calendar view; without it
        // the event keeps its initial values.
        if (calendar_view != null) {
            calendar_view.setOnCalendarViewListener(this);
            calendar_view.setOnCalendarViewAllNoteListener(this);
        }
    }

    private void initParams() {
        this.setWidth(ScreenUtils.getScreenWidth());
        this.setFocusable(true);
        // An empty bitmap drawable gives the window a non-null but blank background.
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

                // With the settings above (focusable and outside-touchable both true), the branch
                // is skipped and this returns false, which leaves touches to the popup's normal
                // handling. Only a focusable popup that is not outside-touchable would forward
                // touches to the content view and consume them.
                return (isFocusable() && !isOutsideTouchable());

            }
        });

        this.getContentView().setFocusableInTouchMode(true);
        this.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // No key is consumed, so back and other keys keep their default handling.
                return false;

            }
        });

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

        backgroundAlpha(1f);

        super.dismiss();

    }

    @Override
    public void onCalendarView(String year, String month, String day, String week) {
        calendarAllNoteSelectedEvent.setYear(year);
        calendarAllNoteSelectedEvent.setMonth(month);
        calendarAllNoteSelectedEvent.setDay(day);
        calendarAllNoteSelectedEvent.setWeek(week);
    }

    @Override
    public void onCalendarViewAllNote(List<WeekDay> list) {
        calendarAllNoteSelectedEvent.setList(list);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.confirm_tv:
                // The event is posted before dismissing. If the calendar has reported nothing yet,
                // the event carries the values it was constructed with.
                EventBus.getDefault().post(calendarAllNoteSelectedEvent);
                dismiss();
                break;
        }
    }

    public void defaultClick(int year, int month, int day) {

        Log.d("all_note_calendar", "year " + year + " , month " + month + " , day " + day);

        calendar_view.defaultClick(year, month, day);

    }
}
