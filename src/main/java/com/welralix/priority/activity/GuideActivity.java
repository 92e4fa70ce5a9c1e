/*
 * Runs the first-start guide. It marks the guide as shown, parses the guide list from the intent
 * as JSON, and shows page 0 in content_layout. Each GuideClickEvent carrying index i replaces the
 * current page with page i + 1. Once i + 1 passes the last image, the VIP page is shown instead.
 * With two guides, for example, the pages are 0, 1 and then VIP.
 */
package com.welralix.priority.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.leon.core.base.BaseActivity;
import com.leon.core.model.Guide;
import com.leon.core.utils.DownLoadUtils;
import com.leon.core.utils.SPUtils;
import com.welralix.priority.R;
import com.welralix.priority.event.GuideClickEvent;
import com.welralix.priority.fragment.GuideFragment;
import com.welralix.priority.fragment.GuideVipFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * First-start guide: one page per downloaded guide image (intent "guide_list", JSON of Guide), a tap goes on
 * to the next, then the VIP guide page. Opening it marks the guide shown.
 */
public class GuideActivity extends BaseActivity {

    private Guide[] guides;

    @Override
    protected int getViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews() {
        // The flag is set as soon as the page opens, before any page has been viewed.
        SPUtils.getInstance(this).setGuideIsShow(true);
        // Parses the JSON array of Guide objects carried by the intent extra.
        guides = new Gson().fromJson(getIntent().getStringExtra("guide_list"), Guide[].class);
        showPage(0);
    }

    private void showPage(int index) {
        Fragment fragment;
        // An index at or past the array length selects the VIP page, so an empty array goes
        // straight to VIP.
        if (index < guides.length) {
            Bundle args = new Bundle();
            // The fragment receives the value that DownLoadUtils.guideImageFile returns for this
            // guide's link. It also receives its own index, which lets a tap event name the page
            // that was tapped.
            args.putString("url", DownLoadUtils.getInstance().guideImageFile(this, guides[index].getBootPageLink()));
            args.putInt("index", index);
            fragment = new GuideFragment();
            fragment.setArguments(args);
        } else {
            fragment = new GuideVipFragment();
        }
        // replace is used, so the container only ever holds the current page.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, fragment).commit();
    }

    /**
     * Delivered on the main thread, where the fragment transaction is allowed to run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guideClickEvent(GuideClickEvent event) {
        showPage(event.getIndex() + 1);
    }
}
