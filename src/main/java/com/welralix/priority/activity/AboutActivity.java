/*
 * Fills the about layout with a title, a back icon that finishes the page, and the version name
 * read from the package manager for the app's own package.
 */
package com.welralix.priority.activity;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.leon.core.base.BaseActivity;
import com.welralix.priority.R;

/**
 * 关于: the title and the app's version name.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.title_tv)).setText("关于");
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            // Flags of 0 are enough because only versionName is read.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.version_tv)).setText("版本 " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup throws, only the stack trace is printed and the version text keeps its
            // layout value.
            e.printStackTrace();
        }
    }
}
