/*
 * Edits four stored on/off preferences and a home layout style numbered 1 to 3, all held in
 * PrioritySPUtils. Each tap writes one value and then calls showSettings. showSettings redraws
 * every switch and style button from storage, so the screen always shows what is stored.
 */
package com.welralix.priority.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.leon.core.base.BaseActivity;
import com.welralix.priority.R;
import com.welralix.priority.utils.PrioritySPUtils;

/**
 * 外观设置: show details, show completed, search box, newest first, and the home layout style 1, 2 or 3.
 */
public class AppearanceSettingActivity extends BaseActivity {

    /**
     * These are the switch icons for show details, show completed, search box and sort order, in
     * that order.
     */
    private ImageView xsxx_switch_iv, xsywc_switch_iv, xsssk_switch_iv, pxfs_switch_iv;
    private TextView[] style_tvs;

    @Override
    protected int getViewId() {
        return R.layout.activity_appearance_setting;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.title_tv)).setText("外观设置");
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A single instance, captured by all the click listeners below.
        PrioritySPUtils sp = PrioritySPUtils.getInstance();
        xsxx_switch_iv = findViewById(R.id.xsxx_switch_iv);
        xsxx_switch_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.setXianShiXiangXi(!sp.getXianShiXiangXi());
                showSettings();
            }
        });
        xsywc_switch_iv = findViewById(R.id.xsywc_switch_iv);
        xsywc_switch_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.setXianShiYiWanCheng(!sp.getXianShiYiWanCheng());
                showSettings();
            }
        });
        xsssk_switch_iv = findViewById(R.id.xsssk_switch_iv);
        xsssk_switch_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.setXianShiSouSuoKuang(!sp.getXianShiSouSuoKuang());
                showSettings();
            }
        });
        pxfs_switch_iv = findViewById(R.id.pxfs_switch_iv);
        pxfs_switch_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.setPaiXuFangShi(!sp.getPaiXuFangShi());
                showSettings();
            }
        });
        // The array order fixes the style numbers: the element at index 0 is style 1, and so on up
        // to style 3.
        style_tvs = new TextView[]{findViewById(R.id.style_1_tv), findViewById(R.id.style_2_tv), findViewById(R.id.style_3_tv)};
        for (int i = 0; i < style_tvs.length; i++) {
            // The style number is copied into a final local so that each listener keeps its own
            // value. For example, i = 2 stores style 3.
            final int style = i + 1;
            style_tvs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sp.setHomeLayoutStyle(style);
                    showSettings();
                }
            });
        }
        showSettings();
    }

    private void showSettings() {
        PrioritySPUtils sp = PrioritySPUtils.getInstance();
        xsxx_switch_iv.setImageDrawable(getResources().getDrawable(sp.getXianShiXiangXi() ? R.mipmap.switch_open : R.mipmap.switch_close));
        xsywc_switch_iv.setImageDrawable(getResources().getDrawable(sp.getXianShiYiWanCheng() ? R.mipmap.switch_open : R.mipmap.switch_close));
        xsssk_switch_iv.setImageDrawable(getResources().getDrawable(sp.getXianShiSouSuoKuang() ? R.mipmap.switch_open : R.mipmap.switch_close));
        pxfs_switch_iv.setImageDrawable(getResources().getDrawable(sp.getPaiXuFangShi() ? R.mipmap.switch_open : R.mipmap.switch_close));
        // A button is highlighted when its number equals the stored style. A stored 2 highlights
        // index 1 only. A stored value outside 1 to 3 leaves all three buttons plain.
        for (int i = 0; i < style_tvs.length; i++) {
            boolean selected = sp.getHomeLayoutStyle() == i + 1;
            // The selected button gets the selected background and text colour resources, and the
            // other buttons get the plain ones.
            style_tvs[i].setBackground(getResources().getDrawable(selected ? R.drawable.shape_corner_4_7160d6 : R.drawable.shape_corner_4_dddddd));
            style_tvs[i].setTextColor(getResources().getColor(selected ? R.color.color_ffffff : R.color.color_333333));
        }
    }
}
