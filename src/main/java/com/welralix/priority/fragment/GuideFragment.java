/*
 * Shows one guide image that Glide loads from the "url" argument. Tapping the image posts a
 * GuideClickEvent with the "index" argument on the default EventBus.
 */
package com.welralix.priority.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.leon.core.base.BaseFragment;
import com.welralix.priority.R;
import com.welralix.priority.event.GuideClickEvent;

import org.greenrobot.eventbus.EventBus;

public class GuideFragment extends BaseFragment {
    @BindView(R.id.guide_iv)
    ImageView guide_iv;
    
    @Override
    protected int getViewId() {
        return R.layout.fragment_guide;
    }
    
    @Override
    protected void initViews() {
        // Both arguments must be set by whoever creates the fragment; without a Bundle,
        // getArguments() returns null.
        String url = getArguments().getString("url");
        final int index = getArguments().getInt("index");
        Glide.with(getContext()).load(url).into(guide_iv);
        guide_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new GuideClickEvent(index));
            }
        });
    }

}
