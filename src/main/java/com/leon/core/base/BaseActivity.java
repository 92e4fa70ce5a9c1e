package com.leon.core.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.leon.core.event.ShieldEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base page: sets getViewId() as the content, binds the views, registers on EventBus, then runs initDialogs()
 * and initViews(); onDestroy undoes the binding and the registration.
 */
public abstract class BaseActivity extends FragmentActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getViewId());
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initDialogs();
        initViews();
    }

    protected abstract int getViewId();

    protected abstract void initViews();

    protected void initDialogs() {
    }

    /**
     * Drops the ads this page shows; runs when the server shields the user.
     */
    protected void shieldCloseAd() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shieldEvent(ShieldEvent event) {
        shieldCloseAd();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
