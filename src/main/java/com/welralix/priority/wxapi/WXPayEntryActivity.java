/*
 * Receives WeChat's payment callback the same way: the launch intent goes to a WeChat API built
 * with the stored app id, onResp turns the answer into a WxPayResultEvent on the default EventBus,
 * and the activity finishes at once.
 */
package com.welralix.priority.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.leon.core.utils.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welralix.priority.event.WxPayResultEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat answers pay here: WxPayResultEvent, paid or not.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, SPUtils.getInstance(this).getWechatAppId(), true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every response posts an event: errCode 0 gives true, and any other code gives false.
        EventBus.getDefault().post(new WxPayResultEvent(resp.errCode == 0));
    }
}
