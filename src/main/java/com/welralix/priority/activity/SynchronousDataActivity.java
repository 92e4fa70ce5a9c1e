/*
 * Shows the stored TbsjSwitch setting as an on/off icon and toggles it on each tap; the back
 * button finishes the screen.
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
 * desc:   同步数据界面
 */
public class SynchronousDataActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.switch_iv)
    ImageView switch_iv;

    /**
     * A copy of the stored value, read once in initViews. Each tap flips this copy, writes it back
     * and redraws the icon, so a change stored elsewhere while the screen is open is replaced by
     * the next tap.
     */
    private boolean isOpen;

    @Override
    protected void initViews() {
        title_tv.setText("同步数据");

        isOpen = PrioritySPUtils.getInstance().getTbsjSwitch();
        switch_iv.setImageDrawable(getResources().getDrawable(isOpen ? R.mipmap.switch_open : R.mipmap.switch_close));
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_synchronous_data;
    }

    @OnClick(R.id.back_iv)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.switch_iv)
    public void switchClick() {
        isOpen = !isOpen;
        PrioritySPUtils.getInstance().setTbsjSwitch(isOpen);
        switch_iv.setImageDrawable(getResources().getDrawable(isOpen ? R.mipmap.switch_open : R.mipmap.switch_close));
    }

}
