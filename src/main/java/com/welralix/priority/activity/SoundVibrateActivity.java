/*
 * Shows the stored vibrate setting as an on/off switch icon on a settings screen titled for sound
 * and touch feedback, and toggles the setting on tap. The icon is chosen from the stored value
 * when the screen opens and again after each tap, and the back button finishes the screen.
 */
package com.welralix.priority.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leon.core.base.BaseActivity;
import com.welralix.priority.R;
import com.welralix.priority.utils.PrioritySPUtils;

/**
 * desc:   声音与震动
 */
public class SoundVibrateActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.vibrate_switch_iv)
    ImageView vibrate_switch_iv;

    @Override
    protected void initViews() {
        title_tv.setText("声音与触感");

        vibrate_switch_iv.setImageDrawable(getResources().getDrawable(PrioritySPUtils.getInstance().getVibrate() ? R.mipmap.switch_open : R.mipmap.switch_close));
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_sound_vibrate;
    }

    @OnClick(R.id.back_iv)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.vibrate_switch_iv)
    public void vibrateSwitchClick() {
        // Flips the stored flag, then reads it back, so the icon always shows what was saved
        // rather than a local copy.
        PrioritySPUtils.getInstance().setVibrate(!PrioritySPUtils.getInstance().getVibrate());

        vibrate_switch_iv.setImageDrawable(getResources().getDrawable(PrioritySPUtils.getInstance().getVibrate() ? R.mipmap.switch_open : R.mipmap.switch_close));
    }

}
