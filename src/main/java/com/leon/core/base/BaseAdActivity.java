package com.leon.core.base;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base page for ad pages: sets getViewId() as the content and runs initViews(); no binding, no EventBus.
 */
public abstract class BaseAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getViewId());
        initViews();
    }

    protected abstract int getViewId();

    protected abstract void initViews();
}
