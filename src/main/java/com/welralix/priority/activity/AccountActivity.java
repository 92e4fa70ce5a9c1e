/*
 * Shows the avatar and name saved in SPUtils and offers two exits through AppUtils. Logout runs at
 * once, while logoff runs only after the user confirms in a YesNoDialog built in initDialogs. Both
 * close the page right after the call.
 */
package com.welralix.priority.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.leon.core.base.BaseActivity;
import com.leon.core.listener.OnYesNoDialogListener;
import com.leon.core.utils.AppUtils;
import com.leon.core.utils.SPUtils;
import com.welralix.priority.R;
import com.welralix.priority.dialog.YesNoDialog;

/**
 * The logged-in user: avatar and name; 退出登录 ends the login, 注销账号 (after asking) deletes the user.
 * Either closes the page.
 */
public class AccountActivity extends BaseActivity {

    private YesNoDialog logoffDialog;

    @Override
    protected int getViewId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initDialogs() {
        logoffDialog = new YesNoDialog(this, R.style.dialog, new OnYesNoDialogListener() {
            @Override
            public void onYes() {
                // onYes is the only place logoff runs, so the account is deleted only after the
                // user confirms.
                AppUtils.getInstance().logoff(AccountActivity.this);
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.title_tv)).setText("账号信息");
        // The name and avatar are read once here, so changes saved while the page is open appear
        // only after it is reopened.
        Glide.with(this).load(SPUtils.getInstance(this).getUserAvatar()).into((ImageView) findViewById(R.id.avatar_iv));
        ((TextView) findViewById(R.id.nick_name_tv)).setText(SPUtils.getInstance(this).getUserName());
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.logout_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.getInstance().logout(AccountActivity.this);
                finish();
            }
        });
        findViewById(R.id.logoff_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoffDialog.show();
                // The title is set after show(), so the question is applied to the dialog every
                // time it opens.
                logoffDialog.setTitle("注销后账号和数据将被删除，是否确认注销？");
            }
        });
    }
}
