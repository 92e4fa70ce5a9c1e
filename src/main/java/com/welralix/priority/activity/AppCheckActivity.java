/*
 * Shows one on/off switch for the app-check preference stored in PrioritySPUtils. A tap flips the
 * stored value, and the icon is redrawn from what is stored.
 */
package com.welralix.priority.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.leon.core.base.BaseActivity;
import com.welralix.priority.R;
import com.welralix.priority.utils.PrioritySPUtils;

/**
 * 应用检查: one stored switch.
 */
public class AppCheckActivity extends BaseActivity {

    private ImageView switch_iv;

    @Override
    protected int getViewId() {
        return R.layout.activity_app_check;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.title_tv)).setText("应用检查");
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        switch_iv = findViewById(R.id.switch_iv);
        switch_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored value, inverts it and writes it back. The icon is then redrawn
                // from storage, not from a local flag, so it always reflects the stored value.
                PrioritySPUtils.getInstance().setAppCheck(!PrioritySPUtils.getInstance().getAppCheck());
                showSwitch();
            }
        });
        // Draws the initial state when the page opens.
        showSwitch();
    }

    private void showSwitch() {
        switch_iv.setImageDrawable(getResources().getDrawable(PrioritySPUtils.getInstance().getAppCheck() ? R.mipmap.switch_open : R.mipmap.switch_close));
    }
}
