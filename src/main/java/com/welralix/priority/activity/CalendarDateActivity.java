/*
 * Toggles the stored preference for showing lunar dates in the calendars. A tap inverts the value
 * in PrioritySPUtils and redraws the switch icon from storage.
 */
package com.welralix.priority.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.leon.core.base.BaseActivity;
import com.welralix.priority.R;
import com.welralix.priority.utils.PrioritySPUtils;

/**
 * 日历日期: whether the calendars show lunar dates.
 */
public class CalendarDateActivity extends BaseActivity {

    private ImageView lunar_switch_iv;

    @Override
    protected int getViewId() {
        return R.layout.activity_calendar_date;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.title_tv)).setText("日历日期");
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lunar_switch_iv = findViewById(R.id.lunar_switch_iv);
        lunar_switch_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored value, inverts it and writes it back. showSwitch then reads it
                // again, so the icon matches the stored value.
                PrioritySPUtils.getInstance().setCalendarShowLunar(!PrioritySPUtils.getInstance().getCalendarShowLunar());
                showSwitch();
            }
        });
        // Draws the current state when the page opens.
        showSwitch();
    }

    private void showSwitch() {
        lunar_switch_iv.setImageDrawable(getResources().getDrawable(PrioritySPUtils.getInstance().getCalendarShowLunar() ? R.mipmap.switch_open : R.mipmap.switch_close));
    }
}
