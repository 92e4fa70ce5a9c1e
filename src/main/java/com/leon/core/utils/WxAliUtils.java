package com.leon.core.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welralix.priority.utils.ThreadPoolUtils;

import java.util.Map;

/**
 * WeChat sign-in and pay, and Alipay. WeChat answers through the app's wxapi entry pages; Alipay answers here.
 */
public class WxAliUtils {

    private static WxAliUtils utils;

    public static WxAliUtils getInstance() {
        if (utils == null) {
            synchronized (WxAliUtils.class) {
                utils = new WxAliUtils();
            }
        }
        return utils;
    }

    public interface OnAlipayResultListener {
        void onAlipaySuccess();

        void onAlipayError();

        void onAlipaying();
    }

    private IWXAPI api(Context context) {
        String appId = SPUtils.getInstance(context).getWechatAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        return api;
    }

    /**
     * WeChat sign-in; the auth code comes back through WXEntryActivity.
     */
    public void wxSendReq(Context context) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "priority_login";
        api(context).sendReq(req);
    }

    /**
     * WeChat pay of the server's order; the result comes back through WXPayEntryActivity.
     */
    public void wxPay(Context context, String wxPayInfo) {
        JsonObject info = JsonParser.parseString(wxPayInfo).getAsJsonObject();
        PayReq req = new PayReq();
        req.appId = info.get("appId").getAsString();
        req.partnerId = info.get("partnerId").getAsString();
        req.prepayId = info.get("prepayId").getAsString();
        req.packageValue = info.get("packageValue").getAsString();
        req.nonceStr = info.get("nonceStr").getAsString();
        req.timeStamp = info.get("timeStamp").getAsString();
        req.sign = info.get("sign").getAsString();
        api(context).sendReq(req);
    }

    /**
     * Alipay of the server's order string, off the main thread; the listener is called on the main thread:
     * 9000 paid, 8000 being processed, anything else failed or cancelled.
     */
    public void aliPay(Activity activity, String orderInfo, OnAlipayResultListener listener) {
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                String status = result.get("resultStatus");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(status)) {
                            listener.onAlipaySuccess();
                        } else if ("8000".equals(status)) {
                            listener.onAlipaying();
                        } else {
                            listener.onAlipayError();
                        }
                    }
                });
            }
        });
    }
}
