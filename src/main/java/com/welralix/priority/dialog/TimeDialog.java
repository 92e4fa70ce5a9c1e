/*
 * Shows three cyclic wheels for hour, minute and second and reports the chosen time as a
 * TimeDialogSelectedEvent on the default EventBus. One event object is shared by the wheel
 * listeners, defaultClick and confirmClick: the listeners write zero-padded strings into it as the
 * user scrolls, and confirm posts it. Each wheel's selected index is also kept in a field so that
 * show() can restore the wheel positions. If defaultClick runs before the first show, it seeds
 * both the event and the indices that init reads, and it also posts the preset event itself after
 * a delay.
 */
package com.welralix.priority.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.welralix.priority.R;
import com.welralix.priority.event.TimeDialogSelectedEvent;
import com.welralix.priority.utils.ScreenUtils;
import com.welralix.priority.utils.ThreadPoolUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TimeDialog extends Dialog {

    /**
     * ButterKnife.bind fills this in onCreate, so it is null until the dialog has been created by
     * its first show.
     */
    @BindView(R.id.hour_wheel)
    WheelView hour_wheel;
    private ArrayWheelAdapter hourAdapter;
    /**
     * Index into hourList of the selected hour. It equals the hour number itself because the list
     * holds 00 through 23 in order, and show() applies it again.
     */
    private int hourIndex = 0;
    private List<String> hourList = new ArrayList<>();

    @BindView(R.id.minute_wheel)
    WheelView minute_wheel;
    private ArrayWheelAdapter minuteAdapter;
    private int minuteIndex = 0;
    private List<String> minuteList = new ArrayList<>();

    @BindView(R.id.second_wheel)
    WheelView second_wheel;
    private ArrayWheelAdapter secondAdapter;
    private int secondIndex = 0;
    private List<String> secondList = new ArrayList<>();

    /**
     * The single instance posted by both confirmClick and the delayed post in defaultClick. Its
     * values persist across shows, so a reopened dialog that is confirmed without scrolling posts
     * the last selection.
     */
    private TimeDialogSelectedEvent event = new TimeDialogSelectedEvent();

    public TimeDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_time);
        // Binding has to happen before init, which uses all three wheel fields.
        ButterKnife.bind(this);

        initParams();
        init();
    }

    private void initParams() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is 80% of the screen width, so a 1080 px screen gives 864 px. The height keeps
        // the window's existing value.
        lp.width = (int) (ScreenUtils.getInstance().getScreenWidth(getContext()) * 0.8);
        getWindow().setAttributes(lp);

        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void init() {
        // With cyclic wheels, scrolling past the last item wraps around, for example from 59 back
        // to 00.
        hour_wheel.setCyclic(true);
        minute_wheel.setCyclic(true);
        second_wheel.setCyclic(true);

        // The event starts at the time that defaultClick preset, else at the current time, so
        // confirming without scrolling posts that time.
        String currentHour = event.getHour() != null ? event.getHour() : new SimpleDateFormat("HH").format(new Date());
        event.setHour(currentHour);
        String currentMinute = event.getMinute() != null ? event.getMinute() : new SimpleDateFormat("mm").format(new Date());
        event.setMinute(currentMinute);
        String currentSecond = event.getSecond() != null ? event.getSecond() : new SimpleDateFormat("ss").format(new Date());
        event.setSecond(currentSecond);

        // Builds the padded labels, so 7 becomes "07", and records the index whose number equals
        // the starting hour. Integer.parseInt reads "07" as 7, so that entry matches i = 7. A
        // value above 23 matches nothing and leaves hourIndex as it was.
        for (int i = 0; i < 24; i++) {
            hourList.add(i < 10 ? "0" + i : ("" + i));
            if (i == Integer.parseInt(currentHour)) {
                hourIndex = i;
            }
        }
        for (int i = 0; i < 60; i++) {
            minuteList.add(i < 10 ? "0" + i : ("" + i));
            if (i == Integer.parseInt(currentMinute)) {
                minuteIndex = i;
            }
        }
        for (int i = 0; i < 60; i++) {
            secondList.add(i < 10 ? "0" + i : ("" + i));
            if (i == Integer.parseInt(currentSecond)) {
                secondIndex = i;
            }
        }
        hourAdapter = new ArrayWheelAdapter(hourList);
        minuteAdapter = new ArrayWheelAdapter(minuteList);
        secondAdapter = new ArrayWheelAdapter(secondList);

        // All three wheels get the same setup: an adapter over the label list, the starting index,
        // and a listener that keeps the event and the index in step.
        hour_wheel.setAdapter(hourAdapter);
        hour_wheel.setCurrentItem(hourIndex);
        hour_wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Log.d("time_dialog", "hour " + hourList.get(index));

                event.setHour(hourList.get(index));
                hourIndex = index;
            }
        });
        minute_wheel.setAdapter(minuteAdapter);
        minute_wheel.setCurrentItem(minuteIndex);
        minute_wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Log.d("time_dialog", "minute " + minuteList.get(index));

                event.setMinute(minuteList.get(index));
                minuteIndex = index;
            }
        });
        second_wheel.setAdapter(secondAdapter);
        second_wheel.setCurrentItem(secondIndex);
        second_wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Log.d("time_dialog", "second " + secondList.get(index));

                event.setSecond(secondList.get(index));
                secondIndex = index;
            }
        });
    }

    /**
     * Presets the time as padded strings, so (9, 5, 30) gives "09", "05" and "30". Each index is
     * set only when its value lies in range; otherwise the old index stays. When called before the
     * first show, init starts the wheels at these values; when called later, show() moves the
     * wheels.
     */
    public void defaultClick(int hour, int minute, int second) {
        event.setHour(hour < 10 ? "0" + hour : ("" + hour));
        event.setMinute(minute < 10 ? "0" + minute : ("" + minute));
        event.setSecond(second < 10 ? "0" + second : ("" + second));
        for (int i = 0; i < 24; i++) {
            if (i == hour) {
                hourIndex = i;
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i == minute) {
                minuteIndex = i;
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i == second) {
                secondIndex = i;
            }
        }
        // Post the preset time in the background after a short delay
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The 1200 ms sleep runs on a ThreadPoolUtils pool thread, so the caller is not
                // blocked. EventBus posts from that thread, and subscribers pick their own thread
                // mode. If the sleep is interrupted, the post is skipped and only the stack trace
                // is printed.
                try {
                    Thread.sleep(1200);

                    EventBus.getDefault().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void show() {
        // Dialog.show runs onCreate on its first call, so the wheels exist only after
        // super.show(). Setting them afterwards applies the indices changed by defaultClick or
        // kept from the last selection.
        super.show();

        hour_wheel.setCurrentItem(hourIndex);
        minute_wheel.setCurrentItem(minuteIndex);
        second_wheel.setCurrentItem(secondIndex);
    }

    @OnClick(R.id.cancel_tv)
    public void cancelClick() {
        // Cancel posts nothing. Values already scrolled stay in the shared event, though, and a
        // later confirm posts them.
        dismiss();
    }

    @OnClick(R.id.confirm_tv)
    public void confirmClick() {
        EventBus.getDefault().post(event);

        dismiss();
    }
}
