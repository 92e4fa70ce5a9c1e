/*
 * Shows VIP plans in a horizontal list and a fixed grid of six benefits, and lets a logged-in user
 * pay for the selected plan with WeChat or Alipay. The plan list comes from HttpUtils.vipList and
 * arrives as a VipEvent. A purchase runs buy(), then an order request whose event starts the
 * payment SDK through WxAliUtils. The result comes back as a WxPayResultEvent or an Alipay
 * callback, and success leads to paySuccess(). That refreshes ad config and VIP info, then closes
 * the screen through MyHandler. loadingDialog is created in initDialogs and must exist before
 * initViews shows it; proxyEvent also reads whether it is showing.
 */
package com.welralix.priority.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leon.core.base.BaseActivity;
import com.leon.core.event.AliPayOrderEvent;
import com.leon.core.event.ProxyEvent;
import com.leon.core.event.VipEvent;
import com.leon.core.event.WechatPayOrderEvent;
import com.leon.core.listener.OnHttpListener;
import com.leon.core.utils.AppUtils;
import com.leon.core.utils.Const;
import com.leon.core.utils.GsonUtil;
import com.leon.core.utils.HttpUtils;
import com.leon.core.utils.SPUtils;
import com.leon.core.utils.WxAliUtils;
import com.welralix.priority.R;
import com.welralix.priority.adapter.VipAdapter;
import com.welralix.priority.adapter.VipEquityAdapter;
import com.welralix.priority.dialog.LoadingDialog;
import com.welralix.priority.event.WxPayResultEvent;
import com.welralix.priority.model.VipEquity;
import com.welralix.priority.utils.ScreenUtils;
import com.welralix.priority.widget.MyToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends BaseActivity {

    @BindView(R.id.vip_rv)
    RecyclerView vip_rv;
    /**
     * Holds the plan list and the user's current choice; buy() reads the chosen plan id from here
     * at purchase time.
     */
    private VipAdapter vipAdapter;

    @BindView(R.id.equity_rv)
    RecyclerView equity_rv;
    private VipEquityAdapter equityAdapter;
    /**
     * Filled once by initEquityData and never cleared, so a second call would append six duplicate
     * entries.
     */
    private List<VipEquity> equitList = new ArrayList<>();

    /**
     * Shown while the plan list or an agreement URL is loading, and dismissed when the matching
     * event arrives; proxyEvent treats "showing" as proof that this screen made the request.
     */
    private LoadingDialog loadingDialog;

    @BindView(R.id.pay_way_wx_select_iv)
    ImageView pay_way_wx_select_iv;
    @BindView(R.id.pay_way_ali_select_iv)
    ImageView pay_way_ali_select_iv;
    /**
     * Holds Const.PAY_WAY_WX or Const.PAY_WAY_ALI, set only through payWayChange; initViews
     * selects WeChat, so it is never left at 0 once the screen is built.
     */
    private int payWay;
    @BindView(R.id.vip_agree_iv)
    ImageView vip_agree_iv;
    /**
     * Starts false and flips on each tap of vip_agree_iv, which picks that image's drawable.
     */
    private boolean vipAgree;

    /**
     * Created with the activity, so it runs on the main thread; paySuccess uses it to get back
     * there from the HTTP callbacks. It holds the activity only weakly.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void initViews() {
        // Both flags hold only while this screen is open; onDestroy sets them back to the opposite
        // values.
        SPUtils.getInstance(this).setShowAppLooperAd(false);
        SPUtils.getInstance(this).setPermissionToBack(true);

        // A value of 1 makes both the back button and the back key open HomeActivity before
        // finishing; a missing extra gives 0.
        from_guide = getIntent().getIntExtra("from_guide", 0);
        Log.d("vip_aty", "screenWidth " + ScreenUtils.getInstance().getScreenWidth(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        vip_rv.setLayoutManager(layoutManager);
        vipAdapter = new VipAdapter(this);
        vip_rv.setAdapter(vipAdapter);

        // Four columns, so the six benefits fill one full row of four and a second row of two.
        GridLayoutManager equityLayout = new GridLayoutManager(this, 4);
        equity_rv.setLayoutManager(equityLayout);
        equityAdapter = new VipEquityAdapter(this);
        equity_rv.setAdapter(equityAdapter);
        initEquityData();

        // vipEvent dismisses this dialog whether the request succeeds or fails.
        loadingDialog.showDialog();
        HttpUtils.getInstance().vipList(this);

        // Sets WeChat as the default payment way and draws the unselected and selected icons for
        // both options.
        payWayWxClick();
    }

    @Override
    protected void initDialogs() {
        loadingDialog = new LoadingDialog(this);
    }

    private void initEquityData() {
        equitList.add(new VipEquity(R.mipmap.vip_qcgg, "免广告特权"));
        equitList.add(new VipEquity(R.mipmap.vip_ztgh, "主题更换"));
        equitList.add(new VipEquity(R.mipmap.vip_bjxx, "编辑象限"));
        equitList.add(new VipEquity(R.mipmap.vip_kfyx, "客服优先应答"));
        equitList.add(new VipEquity(R.mipmap.vip_bxsjs, "不限事件数"));
        equitList.add(new VipEquity(R.mipmap.vip_gdqd, "更多期待"));
        equityAdapter.setList(equitList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vipEvent(VipEvent event) {
        loadingDialog.dismiss();
        // On success the adapter's list is replaced by the event's list; on failure the old list
        // stays and only a toast is shown.
        if (event.isSuccess()) {
            vipAdapter.setList(event.getList());
        } else {
            MyToast.show(this, "VIP套餐数据请求错误");
        }
    }

    @OnClick(R.id.back_iv)
    public void backClick() {
        if(from_guide == 1){
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @OnClick(R.id.pay_way_wx_layout)
    public void payWayWxClick() {
        payWayChange(Const.PAY_WAY_WX);
    }

    @OnClick(R.id.pay_way_ali_layout)
    public void payWayAliClick() {
        payWayChange(Const.PAY_WAY_ALI);
    }

    /**
     * Sets both icons to unselected first, then marks only the matching one; a value outside the
     * two cases leaves both unselected.
     */
    private void payWayChange(int payWay) {
        this.payWay = payWay;

        pay_way_wx_select_iv.setImageDrawable(getResources().getDrawable(R.mipmap.vip_unselect));
        pay_way_ali_select_iv.setImageDrawable(getResources().getDrawable(R.mipmap.vip_unselect));
        switch (this.payWay) {
            case Const.PAY_WAY_WX:
                pay_way_wx_select_iv.setImageDrawable(getResources().getDrawable(R.mipmap.vip_pay_way_selected));
                break;
            case Const.PAY_WAY_ALI:
                pay_way_ali_select_iv.setImageDrawable(getResources().getDrawable(R.mipmap.vip_pay_way_selected));
                break;
        }
    }

    @OnClick(R.id.vip_agree_iv)
    public void vipAgreeClick() {
        vipAgree = !vipAgree;
        vip_agree_iv.setImageDrawable(getResources().getDrawable(vipAgree ? R.mipmap.vip_agree_selected : R.mipmap.vip_unselect));
    }

    @OnClick(R.id.vip_buy_tv)
    public void vipBuyClick() {
        // If the user is not logged in, the login screen opens. The purchase resumes in
        // onActivityResult when that screen returns result code Const.VIP_LOGIN_CODE.
        if (!SPUtils.getInstance(this).getLoginSuccess()) {
            MyToast.show(this, "请登录账号");
            Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.putExtra("from_vip", true);
            startActivityForResult(loginIntent, Const.VIP_LOGIN_CODE);
        } else {
            buy();
        }
    }

    /**
     * Reads the selected plan id at the moment of purchase, so a change made during login still
     * applies when onActivityResult calls this.
     */
    private void buy() {
        long vipId = vipAdapter.getSelectedVipId();

        // Only the two known payment ways start an order; any other value does nothing.
        switch (payWay) {
            case Const.PAY_WAY_WX:
                wechatPayOrder(vipId);
                break;
            case Const.PAY_WAY_ALI:
                aliPayOrder(vipId);
                break;
        }
    }

    /**
     * Requests a WeChat order for the plan; the answer arrives later as a WechatPayOrderEvent.
     */
    private void wechatPayOrder(long vipId) {
        AppUtils.getInstance().wechatPayOrder(this, vipId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatPayOrderEvent(WechatPayOrderEvent event) {
        Log.d("wechat_pay_order", "wechatPayOrderEvent " + GsonUtil.objectToString(event));
        if (event.isSuccess()) {
            // Passes the order's pay info to the WeChat SDK; the payment outcome returns
            // separately as a WxPayResultEvent.
            WxAliUtils.getInstance().wxPay(this, event.getWxPayInfo());
        } else {
            MyToast.show(this, event.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResultEvent(WxPayResultEvent event) {
        if (event.isSuccess()) {
            AppUtils.getInstance().vipPayEventAdSpark(this);
            paySuccess();
        } else {
            MyToast.show(this, "支付失败");
        }
    }

    /**
     * Both callbacks post message 1, so the screen shows the success toast and closes whether or
     * not the VIP info refresh succeeds. The ad config request is started without waiting for its
     * result.
     */
    private void paySuccess(){
        HttpUtils.getInstance().adConfig(this);
        HttpUtils.getInstance().vipInfo(this, new OnHttpListener() {
            @Override
            public void onSuccess(String result) {
                myHandler.obtainMessage(1).sendToTarget();
            }

            @Override
            public void onError(Throwable e) {
                myHandler.obtainMessage(1).sendToTarget();
            }
        });
    }

    /**
     * Requests an Alipay order; the answer arrives as an AliPayOrderEvent.
     */
    private void aliPayOrder(long vipId) {
        AppUtils.getInstance().aliPayOrder(this, vipId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aliPayOrderEvent(AliPayOrderEvent event) {
        if (event.isSuccess()) {
            // Alipay reports its outcome through this listener rather than an event. Success
            // follows the same path as WeChat, and the pending state shows nothing.
            WxAliUtils.getInstance().aliPay(this, event.getOderInfo(), new WxAliUtils.OnAlipayResultListener() {
                @Override
                public void onAlipaySuccess() {
                    AppUtils.getInstance().vipPayEventAdSpark(VipActivity.this);
                    paySuccess();
                }

                @Override
                public void onAlipayError() {
                    MyToast.show(VipActivity.this, "支付失败");
                }

                @Override
                public void onAlipaying() {

                }
            });
        } else {
            MyToast.show(this, event.getMessage());
        }
    }

    @OnClick(R.id.user_proxy_tv)
    public void userProxyClick() {
        // The dialog must be shown before the request, because proxyEvent ignores the event unless
        // it is showing.
        loadingDialog.showDialog();
        AppUtils.getInstance().yongHuXieYi(this);
    }

    @OnClick(R.id.vip_proxy_tv)
    public void vipProxyClick() {
        loadingDialog.showDialog();
        AppUtils.getInstance().huiYuanFuWuXieYi(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void proxyEvent(ProxyEvent event) {
        // Only the screen that asked (and shows its loading dialog) opens the page.
        if (!loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.dismiss();
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", event.getUrl());
        startActivity(intent);
    }

    /**
     * Static, with a weak reference, so a message still queued after the activity is gone does not
     * keep it in memory.
     */
    private static class MyHandler extends Handler {
        WeakReference<VipActivity> weakReference;

        public MyHandler(VipActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            VipActivity activity = weakReference.get();
            // Message 1, sent from paySuccess, is the only one handled; any other what value is
            // ignored.
            switch (msg.what) {
                case 1:
                    MyToast.show(activity, "支付成功");
                    activity.finish();
                    break;
            }
        }
    }

    /**
     * Sets back the two SPUtils flags that initViews changed when the screen opened.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        SPUtils.getInstance(this).setPermissionToBack(false);
        Log.d("vip_aty", "onDestroy");
        SPUtils.getInstance(this).setShowAppLooperAd(true);
    }

    /**
     * Set once in initViews from the "from_guide" extra and read by backClick and onKeyDown.
     */
    private int from_guide;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("vip_aty", "requestCode " + requestCode + " , resultCode " + resultCode);
        // Checks the result code, not the request code, for Const.VIP_LOGIN_CODE.
        if(resultCode == Const.VIP_LOGIN_CODE){
            buy();
        }
    }

    /**
     * The back key does the same as backClick and returns true so it counts as handled. Any other
     * key, or a back event that is not a key-down, returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if(from_guide == 1){
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
            }
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_vip;
    }
}
