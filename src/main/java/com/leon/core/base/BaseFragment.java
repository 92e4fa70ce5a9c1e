/*
 * Base fragment: inflates getViewId() without attaching it, binds the views, registers on
 * EventBus, then runs initDialogs() and initViews(). Binding and registration are tied to the
 * view's lifetime, so onDestroyView undoes both and a recreated view sets them up again.
 * ShieldEvent reaches every registered fragment, and subclasses override shieldCloseAd() to drop
 * their ads.
 */
package com.leon.core.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.leon.core.event.ShieldEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base fragment: inflates getViewId(), binds the views, registers on EventBus, then runs initDialogs() and
 * initViews(); onDestroyView undoes the binding and the registration.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false: the fragment manager attaches the returned view itself.
        View view = inflater.inflate(getViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registering before initViews lets events posted during init reach this fragment;
        // EventBus throws when an already registered subscriber registers again, so each
        // onCreateView pairs with one onDestroyView.
        EventBus.getDefault().register(this);
        initDialogs();
        initViews();
        return view;
    }

    protected abstract int getViewId();

    protected abstract void initViews();

    protected void initDialogs() {
    }

    /**
     * Drops the ads this fragment shows; runs when the server shields the user.
     */
    protected void shieldCloseAd() {
    }

    /**
     * Delivered on the main thread, so shieldCloseAd may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shieldEvent(ShieldEvent event) {
        shieldCloseAd();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    public void startActivityIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
