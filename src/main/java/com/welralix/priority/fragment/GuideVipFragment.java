/*
 * Runs the guide's VIP purchase page: a horizontal list of plans requested over HTTP, a
 * four-column grid of six fixed perks, a pay-way choice and a buy button. Click methods start
 * requests through HttpUtils and AppUtils, and EventBus subscribers on the main thread handle the
 * results, so each flow is split across two methods. Buying needs a login, and a successful
 * GuideVipLoginEvent runs buy again. A successful WeChat payment refreshes ad and VIP data, after
 * which MyHandler shows a toast and returns to HomeActivity. One LoadingDialog serves the plan
 * request and both agreement requests.
 */
package com.welralix.priority.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leon.core.base.BaseFragment;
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
import com.welralix.priority.activity.HomeActivity;
import com.welralix.priority.activity.LoginActivity;
import com.welralix.priority.activity.WebActivity;
import com.welralix.priority.adapter.VipAdapter;
import com.welralix.priority.adapter.VipEquityAdapter;
import com.welralix.priority.dialog.LoadingDialog;
import com.welralix.priority.event.GuideVipLoginEvent;
import com.welralix.priority.event.WxPayResultEvent;
import com.welralix.priority.model.VipEquity;
import com.welralix.priority.widget.MyToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuideVipFragment extends BaseFragment {
    @BindView(R.id.vip_rv)
    RecyclerView vip_rv;
    @BindView(R.id.equity_rv)
    RecyclerView equity_rv;
    @BindView(R.id.pay_way_wx_select_iv)
    ImageView pay_way_wx_select_iv;
    @BindView(R.id.pay_way_ali_select_iv)
    ImageView pay_way_ali_select_iv;
    @BindView(R.id.vip_agree_iv)
    ImageView vip_agree_iv;

    private VipAdapter vipAdapter;
    private VipEquityAdapter equityAdapter;
    private LoadingDialog loadingDialog;
    private List<VipEquity> equitList = new ArrayList<>();

    /**
     * Receives message 1 from the callbacks in paySuccess and finishes the guide from the
     * handler's thread.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Set only through payWayChange; initViews makes WeChat the default before any click.
     */
    private int payWay; // 支付方式 1、微信支付 2、支付宝支付
    private boolean vipAgree; // vip会员协议

    @Override
    protected int getViewId() {
        return R.layout.fragment_guide_vip;
    }

    @Override
    protected void initViews() {
        // Plans scroll sideways in one row, and buy reads the selected plan's id back from
        // vipAdapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        vip_rv.setLayoutManager(linearLayoutManager);
        vipAdapter = new VipAdapter(getContext());
        vip_rv.setAdapter(vipAdapter);
        // With four columns, the six perks from initEquityData fill one row of four and a second
        // row of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        equity_rv.setLayoutManager(gridLayoutManager);
        equityAdapter = new VipEquityAdapter(getContext());
        equity_rv.setAdapter(equityAdapter);

        initEquityData();
        // loadingDialog must already exist here, since initDialogs creates it; vipEvent dismisses
        // it when the plan result arrives.
        loadingDialog.showDialog();
        HttpUtils.getInstance().vipList(getContext());

        // Selects WeChat as the default pay way and sets both check icons to match.
        payWayWxClick();
    }

    @Override
    protected void initDialogs() {
        loadingDialog = new LoadingDialog(getContext());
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


    @OnClick(R.id.back_iv)
    public void backClick() {
        // Used by the back button and after a paid WeChat order: it opens HomeActivity and
        // finishes the host activity, so the guide leaves the back stack.
        startActivity(HomeActivity.class);
        getActivity().finish();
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
     * Both icons are reset first and then only the chosen one is marked; a value matching neither
     * constant is still stored but leaves both icons unmarked.
     */
    private void payWayChange(int nowPayWay) {
        payWay = nowPayWay;
        pay_way_wx_select_iv.setImageDrawable(getResources().getDrawable(R.mipmap.vip_unselect));
        pay_way_ali_select_iv.setImageDrawable(getResources().getDrawable(R.mipmap.vip_unselect));
        switch (payWay) {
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
        // Flips the agreement flag and shows the matching icon; the state lives only in this
        // field.
        vipAgree = !vipAgree;
        vip_agree_iv.setImageDrawable(getResources().getDrawable(vipAgree ? R.mipmap.vip_agree_selected : R.mipmap.vip_unselect));
    }

    @OnClick(R.id.vip_buy_tv)
    public void vipBuyClick() {
        // Without a login, LoginActivity is opened with from_vip set and request code
        // Const.VIP_LOGIN_CODE; the purchase itself resumes in guideVipLoginEvent.
        if (!SPUtils.getInstance(getContext()).getLoginSuccess()) {
            MyToast.show(getContext(), "请登录账号");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("from_vip", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(intent, Const.VIP_LOGIN_CODE);
        } else {
            buy();
        }
    }

    private void buy() {
        // Only a positive id counts as a chosen plan; with 0 or less the user is asked to pick
        // one.
        long vipId = vipAdapter.getSelectedVipId();
        if (vipId > 0) {
            // A payWay that matches neither constant sends no order and shows nothing.
            switch (payWay) {
                case Const.PAY_WAY_WX:
                    wechatPayOrder(vipId);
                    break;
                case Const.PAY_WAY_ALI:
                    aliPayOrder(vipId);
                    break;
            }
        } else {
            MyToast.show(getContext(), "请选择VIP套餐");
        }
    }

    @OnClick(R.id.vip_proxy_tv)
    public void vipProxyClick() {
        // The agreement URL is handled in proxyEvent, and the dialog stays up until then.
        loadingDialog.showDialog();
        AppUtils.getInstance().huiYuanFuWuXieYi(getContext());
    }

    @OnClick(R.id.user_proxy_tv)
    public void userProxyClick() {
        loadingDialog.showDialog();
        AppUtils.getInstance().yongHuXieYi(getContext());
    }

    private void wechatPayOrder(long vipId) {
        AppUtils.getInstance().wechatPayOrder(getContext(), vipId);
    }

    private void aliPayOrder(long vipId) {
        AppUtils.getInstance().aliPayOrder(getContext(), vipId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vipEvent(VipEvent event) {
        // Dismissed on both outcomes; on failure the plan list keeps whatever it already held.
        loadingDialog.dismiss();
        if (event.isSuccess()) {
            vipAdapter.setList(event.getList());
        } else {
            MyToast.show(getContext(), "VIP套餐数据请求错误");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void proxyEvent(ProxyEvent event) {
        // Only the screen that asked (and shows its loading dialog) opens the page.
        if (!loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.dismiss();
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", event.getUrl());
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatPayOrderEvent(WechatPayOrderEvent event) {
        Log.d("wechat_pay_order", "wechatPayOrderEvent " + GsonUtil.objectToString(event));
        // On success the WeChat pay info goes to WxAliUtils.wxPay; a failed order shows the
        // server's message instead.
        if (event.isSuccess()) {
            WxAliUtils.getInstance().wxPay(getContext(), event.getWxPayInfo());
        } else {
            MyToast.show(getContext(), event.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guideVipLoginEvent(GuideVipLoginEvent guideVipLoginEvent) {
        Log.e("guide_vip", "是否登录成功 " + guideVipLoginEvent.isLoginSuccess());
        // Only a reported success resumes the purchase, using the current plan and pay way; a
        // failed login leaves the page unchanged.
        if (guideVipLoginEvent.isLoginSuccess()) {
            buy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResultEvent(WxPayResultEvent event) {
        if (event.isSuccess()) {
            paySuccess();
        } else {
            MyToast.show(getContext(), "支付失败");
        }
    }

    /**
     * Refreshes the ad config and VIP info. The success and error callbacks both send message 1,
     * so the page exits whether or not the VIP refresh worked, and the navigation runs on the
     * handler's thread rather than inside the HTTP callback.
     */
    private void paySuccess() {
        HttpUtils.getInstance().adConfig(getContext());
        HttpUtils.getInstance().vipInfo(getContext(), new OnHttpListener() {
            @Override
            public void onSuccess(String response) {
                myHandler.obtainMessage(1).sendToTarget();
            }

            @Override
            public void onError(Throwable e) {
                myHandler.obtainMessage(1).sendToTarget();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aliPayOrderEvent(AliPayOrderEvent event) {
        if (event.isSuccess()) {
            // Alipay needs the activity, not just a context; its outcome is shown only as a toast,
            // and onAlipaying does nothing.
            WxAliUtils.getInstance().aliPay(getActivity(), event.getOderInfo(), new WxAliUtils.OnAlipayResultListener() {
                @Override
                public void onAlipaySuccess() {
                    MyToast.show(getContext(), "支付成功");
                }

                @Override
                public void onAlipayError() {
                    MyToast.show(getContext(), "支付失败");
                }

                @Override
                public void onAlipaying() {

                }
            });
        } else {
            MyToast.show(getContext(), event.getMessage());
        }
    }

    /**
     * Holds the fragment through a WeakReference so a queued message does not keep it in memory.
     */
    private static class MyHandler extends Handler {
        WeakReference<GuideVipFragment> weakReference;

        public MyHandler(GuideVipFragment fragment){
            weakReference = new WeakReference<GuideVipFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            GuideVipFragment fragment = weakReference.get();
            // Only what 1 is handled; any other message is ignored.
            switch (msg.what) {
                case 1:
                    // Paid: the guide ends on the home page.
                    MyToast.show(fragment.getContext(), "支付成功");
                    fragment.backClick();
                    break;
            }
        }
    }
}
