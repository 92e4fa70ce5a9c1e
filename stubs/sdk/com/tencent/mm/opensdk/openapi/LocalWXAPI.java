// Stand-in for the chat app's open SDK (no package registry serves it), written from its callers:
// answers each request at once, as the chat app would, by starting the calling app's entry activity.
package com.tencent.mm.opensdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

class LocalWXAPI implements IWXAPI {
    private static final String TAG = "wx_stand_in";
    private static final String TYPE = "_wxapi_command_type";
    private static final String ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String AUTH_CODE = "_wxapi_sendauth_resp_token";
    private static final String AUTH_STATE = "_wxapi_sendauth_resp_state";
    private static final String PREPAY_ID = "_wxapi_payresp_prepayid";

    private final Context context;
    private String registeredAppId;

    LocalWXAPI(Context context) {
        this.context = context;
    }

    @Override
    public boolean registerApp(String appId) {
        if (appId == null || appId.isEmpty()) {
            return false;
        }
        registeredAppId = appId;
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (registeredAppId == null) {
            Log.d(TAG, "sendReq refused: no app id registered");
            return false;
        }
        Intent intent = new Intent();
        String entry;
        if (req instanceof SendAuth.Req) {
            entry = ".wxapi.WXEntryActivity";
            intent.putExtra(TYPE, ConstantsAPI.COMMAND_SENDAUTH);
            intent.putExtra(ERR_CODE, 0);
            intent.putExtra(AUTH_CODE, "wxcode." + account() + "." + UUID.randomUUID().toString().replace("-", ""));
            intent.putExtra(AUTH_STATE, ((SendAuth.Req) req).state);
        } else if (req instanceof PayReq) {
            entry = ".wxapi.WXPayEntryActivity";
            intent.putExtra(TYPE, ConstantsAPI.COMMAND_PAY_BY_WX);
            intent.putExtra(ERR_CODE, WXPayStandIn.paid ? 0 : -2);
            intent.putExtra(PREPAY_ID, ((PayReq) req).prepayId);
        } else {
            return false;
        }
        String pkg = context.getPackageName();
        intent.setClassName(pkg, pkg + entry);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "no entry activity " + pkg + entry);
            return false;
        }
        Log.d(TAG, "answered type " + intent.getIntExtra(TYPE, 0) + " errCode " + intent.getIntExtra(ERR_CODE, 0));
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(TYPE)) {
            return false;
        }
        BaseResp resp;
        int type = intent.getIntExtra(TYPE, 0);
        if (type == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.code = intent.getStringExtra(AUTH_CODE);
            auth.state = intent.getStringExtra(AUTH_STATE);
            resp = auth;
        } else if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayResp pay = new PayResp();
            pay.prepayId = intent.getStringExtra(PREPAY_ID);
            resp = pay;
        } else {
            return false;
        }
        resp.errCode = intent.getIntExtra(ERR_CODE, 0);
        handler.onResp(resp);
        return true;
    }

    /** The one chat account of this device. */
    private String account() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "wx_device" : "wx_" + id;
    }
}
