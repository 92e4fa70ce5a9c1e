/*
 * Gathers the app's shared actions (startup setup, network flags on the launch screen, agreement
 * pages, WeChat login and logout, feedback, orders, membership info, event reporting and the
 * installed-app report) behind one object that mostly forwards to HttpUtils, SPUtils, WxAliUtils
 * and AssignProductUtils. splashInit sets up WeChat, the oaid and the VIP feature list, records
 * agreement, and starts a silent login unless one has already succeeded. shuangDianVpn starts at
 * most two one-way requests chosen by stored flags, and posts SplashVpnEvent when it starts none.
 */
package com.leon.core.utils;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.leon.core.event.SplashVpnEvent;
import com.leon.core.listener.OnAssignProductListener;
import com.leon.core.listener.OnHttpListener;
import com.welralix.priority.utils.PrioritySPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 【公共方法类】
 */
public class AppUtils {

    private static AppUtils utils;

    /**
     * Creates the shared instance on the first call and returns the stored one after that.
     */
    public static AppUtils getInstance() {
        if (utils == null) {
            synchronized (AppUtils.class) {
                utils = new AppUtils();
            }
        }
        return utils;
    }

    /**
     * 首次默认一些配置
     */
    public void splashInit(Application application) {

        // 微信初始化
        HttpUtils.getInstance().wechatConfig(application);

        // Agreement is saved before the login check below, so startup records consent even when
        // the silent login is skipped.
        SPUtils.getInstance(application).setUserAgree(true);

        // oaid
        HttpUtils.getInstance().oaidConfig(application);

        // vip 功能列表
        HttpUtils.getInstance().getFeatureList(application);

        // 静默登陆
        if (!SPUtils.getInstance(application).getLoginSuccess()) {
            // Silent login runs only while the stored login flag is false, so a user who already
            // logged in is not registered again on each launch.
            HttpUtils.getInstance().saveAppInfo(application);
        }
    }

    /**
     * 开屏页面进行双点或者VPN
     */
    public void shuangDianVpn(Context context) {
        // Counts whether any request started, so the launch screen can be told to go on when none
        // did.
        boolean result = false;
        // Runs only when the stored flag is on and its up flag is still off. The up flag is then
        // set, so later launches skip this request; e.g. flags (true, false) make a call, while
        // (true, true) do not.
        if (SPUtils.getInstance(context).getShuangDianHttp() && !SPUtils.getInstance(context).getShuangDianHttpUp()) {
            HttpUtils.getInstance().vpn(context, false, true);
            result = true;
            SPUtils.getInstance(context).setShuangDianHttpUp(true);
        }
        // This branch reads its own pair of flags and does not set its up flag here, so it repeats
        // on every call while the stored values allow it.
        if (SPUtils.getInstance(context).getVpnHttp() && !SPUtils.getInstance(context).getVpnHttpUp()) {
            HttpUtils.getInstance().vpn(context, true, false);
            result = true;
        }
        // With no request started, SplashVpnEvent is posted straight away.
        if (!result) {
            EventBus.getDefault().post(new SplashVpnEvent());
        }
    }

    /**
     * 广告配置
     */
    public void adConfig(Context context) {
        HttpUtils.getInstance().adConfig(context);
    }

    /**
     * 用户协议
     */
    public void yongHuXieYi(Context context) {
        // The three agreement methods differ only in the Const code sent: 1, 2 or 3.
        HttpUtils.getInstance().proxyConfig(context, Const.USER_PROXY);
    }

    /**
     * 隐私政策
     */
    public void yinSiZhengCe(Context context) {
        HttpUtils.getInstance().proxyConfig(context, Const.PRIVATE_PROXY);
    }

    /**
     * 会员服务协议
     */
    public void huiYuanFuWuXieYi(Context context) {
        HttpUtils.getInstance().proxyConfig(context, Const.VIP_PROXY);
    }

    /**
     * 微信登录
     */
    public void wechatLogin(Context context) {
        // This overload only sends the WeChat auth request; the overload below passes the returned
        // code on to the server.
        WxAliUtils.getInstance().wxSendReq(context);
    }

    /**
     * 微信登录
     */
    public void wechatLogin(String code, Context context) {
        // Both callbacks are empty, so nothing in this class reacts to the result.
        HttpUtils.getInstance().wechatLogin(context, code, new OnHttpListener() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * 微信退出登录
     */
    public void logout(Context context) {
        HttpUtils.getInstance().logout(context);
    }

    /**
     * 微信注销
     */
    public void logoff(Context context) {
        HttpUtils.getInstance().logoff(context);
    }

    /**
     * 反馈意见
     */
    public void feedback(Context context, String content, String type, String contact) {
        HttpUtils.getInstance().feedback(context, content, type, contact);
    }

    /**
     * 微信支付下单
     */
    public void wechatPayOrder(Context context, long productId) {
        HttpUtils.getInstance().wechatPayOrder(context, productId);
    }

    /**
     * 支付宝支付下单
     */
    public void aliPayOrder(Context context, long productId) {
        HttpUtils.getInstance().aliPayOrder(context, productId);
    }

    /**
     * vip购买的火花
     */
    public void vipPayEventAdSpark(Context context) {
        // If a put fails, the exception is printed and the event is still sent with whatever
        // fields were added before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", SPUtils.getInstance(context).getUserId());
            jsonObject.put("oaid", PrioritySPUtils.getInstance().getOaid());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLog.onEventV3("vip_pay", jsonObject);
    }

    /**
     * 会员信息
     */
    public void vipInfo(Context context) {
        HttpUtils.getInstance().vipInfo(context);
    }

    /**
     * 应用屏蔽
     */
    public void appShield(Context context) {
        // Context is captured by the callback and passed on to HttpUtils once the package lists
        // arrive.
        AssignProductUtils.getInstance(context).assignProduct(context, new OnAssignProductListener() {
            @Override
            public void onAssignProduct(List<String> installPackage, List<String> unInstallPackage) {
                // Null lists are logged as size 0 but are passed to HttpUtils unchanged.
                Log.e("app_shield", "AppUtils installList " + ((installPackage == null) ? 0 : installPackage.size())
                    + " , unInstallList " + ((unInstallPackage == null) ? 0 : unInstallPackage.size()));
                HttpUtils.getInstance().appShield(context, installPackage, unInstallPackage);
            }
        });
    }
}
