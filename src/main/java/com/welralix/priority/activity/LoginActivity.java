/*
 * Runs the login screen. wechatLogin starts only after the consent toggle is on, and the rest
 * follows EventBus: WechatLoginEvent returns a code that is passed back to AppUtils, and
 * WechatLoginResultEvent reports the outcome. On success the screen requests ad config and VIP
 * info, and once the VIP call returns, with or without an error, MyHandler runs loginSuccess. The
 * two terms links show a loading dialog and then open the returned URL in WebActivity when
 * ProxyEvent arrives.
 */
package com.welralix.priority.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leon.core.base.BaseActivity;
import com.leon.core.event.ProxyEvent;
import com.leon.core.event.WechatLoginEvent;
import com.leon.core.event.WechatLoginResultEvent;
import com.leon.core.listener.OnHttpListener;
import com.leon.core.utils.AppUtils;
import com.leon.core.utils.Const;
import com.leon.core.utils.HttpUtils;
import com.leon.core.utils.SPUtils;
import com.welralix.priority.R;
import com.welralix.priority.dialog.LoadingDialog;
import com.welralix.priority.event.GuideVipLoginEvent;
import com.welralix.priority.widget.MyToast;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.select_iv)
    ImageView select_iv;

    /**
     * False until select_iv is tapped, and loginClick refuses to start login while it is false.
     */
    private boolean isSelected;
    /**
     * Read from the "from_vip" extra in initViews (false when absent). It decides whether
     * loginSuccess returns a result or opens HomeActivity.
     */
    private boolean from_vip;
    private LoadingDialog loadingDialog;
    /**
     * Created during activity construction, so the handler uses the main thread's looper and
     * delivers its messages there.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected int getViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        from_vip = getIntent().getBooleanExtra("from_vip", false);
        Log.d("login_aty", "from_vip " + from_vip);

        loadingDialog = new LoadingDialog(this);
    }

    @OnClick(R.id.wechat_login_iv)
    public void loginClick() {
        if (isSelected)
            AppUtils.getInstance().wechatLogin(this);
        else
            MyToast.show(this, "请阅读并同意【隐私政策】、【用户协议】");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatLoginEvent(WechatLoginEvent e) {
        AppUtils.getInstance().wechatLogin(e.getCode(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatLoginResultEvent(WechatLoginResultEvent e) {
        Log.d("login_aty", "登录回调 " + e.isSuccess());
        if (e.isSuccess()) {
            //登录成功
            HttpUtils.getInstance().adConfig(this);
            // Both callbacks send what=1, so a failed VIP request still completes the login. Going
            // through myHandler runs loginSuccess on the main thread whatever thread the callback
            // uses.
            HttpUtils.getInstance().vipInfo(this, new OnHttpListener() {
                @Override
                public void onSuccess(String result) {
                    myHandler.obtainMessage(1).sendToTarget();
                }

                @Override
                public void onError(Throwable t) {
                    myHandler.obtainMessage(1).sendToTarget();
                }
            });
        } else {
            //登录失败
            EventBus.getDefault().post(new GuideVipLoginEvent(false));
            MyToast.show(this, e.getMessage());
        }
    }

    /**
     * Static, and holds the activity only weakly, so a queued message does not keep a closed
     * screen in memory. what=0 maps to loginFailure and what=1 to loginSuccess.
     */
    private static class MyHandler extends Handler {
        WeakReference<LoginActivity> weakReference;

        public MyHandler(LoginActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LoginActivity loginActivity = weakReference.get();
            switch (msg.what) {
                case 0:
                    loginActivity.loginFailure();
                    break;
                case 1:
                    loginActivity.loginSuccess();
                    break;
            }
        }
    }

    private void loginFailure() {
        //登录失败
    }

    private void loginSuccess() {
        //登录成功
        Log.d("login_aty", "loginSuccess isVip " + SPUtils.getInstance(this).getVip() + " , from_vip " + from_vip);

        // Sets only a result code, with no data intent. finish() below delivers it to the caller.
        if (from_vip) {
            //返回vip
            Log.e("login_aty", "setResult");
            // The caller checks for Const.VIP_LOGIN_CODE.
            setResult(Const.VIP_LOGIN_CODE);
        } else {
            Log.e("login_aty", "goto HomeActivity");
            startActivity(HomeActivity.class);
        }

        // Posted on both paths so listeners hear about success before this screen finishes.
        EventBus.getDefault().post(new GuideVipLoginEvent(true));

        finish();
    }

    @OnClick(R.id.select_iv)
    public void selectClick() {
        // Each tap flips the consent flag and swaps the checkbox icon to match.
        isSelected = !isSelected;
        select_iv.setImageDrawable(getResources().getDrawable(isSelected ? R.mipmap.login_selected : R.mipmap.login_unselect));
    }

    @OnClick(R.id.yszc_tv)
    public void yszcClick() {
        // The dialog must be showing before the request starts, because proxyEvent ignores events
        // while it is hidden.
        loadingDialog.showDialog();
        AppUtils.getInstance().yinSiZhengCe(this);
    }

    @OnClick(R.id.yhxy_tv)
    public void yhxyClick() {
        loadingDialog.showDialog();
        AppUtils.getInstance().yongHuXieYi(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void proxyEvent(ProxyEvent e) {
        // Only the screen that asked (and shows its loading dialog) opens the page.
        if (!loadingDialog.isShowing()) {
            return;
        }
        // Dismissing first means a second ProxyEvent finds the dialog hidden and is ignored, so
        // only one WebActivity opens per tap.
        loadingDialog.dismiss();

        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", e.getUrl());
        startActivity(intent);
    }
}
