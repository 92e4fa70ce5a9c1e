/*
 * Receives WeChat's sign-in callback: on creation it hands its launch intent to a WeChat API built
 * with the app id stored in SPUtils, which reports to onResp, and then it finishes at once,
 * leaving no screen. Only a successful auth response is forwarded, as a WechatLoginEvent on the
 * default EventBus.
 */
package com.welralix.priority.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.leon.core.event.WechatLoginEvent;
import com.leon.core.utils.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat answers sign-in here: the auth code goes on as WechatLoginEvent.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // Any errCode other than 0, or any response that is not an auth response, posts nothing,
        // so a listener waiting for the login event receives none.
        if (resp instanceof SendAuth.Resp && resp.errCode == 0) {
            EventBus.getDefault().post(new WechatLoginEvent(((SendAuth.Resp) resp).code));
        }
    }
}
