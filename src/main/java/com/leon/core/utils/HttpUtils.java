/*
 * Runs every server call of the app through one path: params() builds the form with the ids known
 * so far, post() sends it with xUtils and turns the reply into data or an error for an Answer, and
 * each public method decides what to store in SPUtils or PrioritySPUtils and which event or
 * listener hears the result. Results go out mostly as EventBus events, which the splash page and
 * the pay and login pages wait for; a few calls take an OnHttpListener instead. The one shared
 * instance also keeps the shielded flag for the life of the process.
 */
package com.leon.core.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.leon.core.event.AliPayOrderEvent;
import com.leon.core.event.GuideEvent;
import com.leon.core.event.ProxyEvent;
import com.leon.core.event.ShieldEvent;
import com.leon.core.event.SplashAdConfigEvent;
import com.leon.core.event.SplashAppInterfaceEvent;
import com.leon.core.event.SplashOaidEvent;
import com.leon.core.event.SplashVpnEvent;
import com.leon.core.event.VipEvent;
import com.leon.core.event.WechatLoginResultEvent;
import com.leon.core.event.WechatPayOrderEvent;
import com.leon.core.listener.OnHttpListener;
import com.leon.core.model.Guide;
import com.leon.core.model.Vip;
import com.welralix.priority.model.Note;
import com.welralix.priority.utils.PrioritySPUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The server calls. Each is a form POST to Const.BASE_URL + its path that answers
 * {"code":0,"msg":"","data":...} (code other than 0: refused, msg says why). Each call sends userId and oaid
 * when known, stores what the app keeps, and posts its event on success and on failure alike, so that no
 * chain waits forever.
 */
public class HttpUtils {

    private static final String TAG = "http_utils";
    /**
     * Text shown for a failure that has no server message: a reply that isn't JSON, or a transport
     * error.
     */
    private static final String NETWORK_ERROR = "网络错误";

    private static HttpUtils utils;
    /**
     * Maps data arrays into Guide and Vip objects.
     */
    private final Gson gson = new Gson();
    /**
     * Whether the server has already said that this user is shielded, so that ShieldEvent is posted once.
     */
    private boolean shielded;

    public static HttpUtils getInstance() {
        if (utils == null) {
            synchronized (HttpUtils.class) {
                utils = new HttpUtils();
            }
        }
        return utils;
    }

    /**
     * The answer of one call: data on success (JsonNull for none), or the reason it was refused or failed.
     */
    private interface Answer {
        /**
         * On failure data is null and error holds the reason; a code-0 reply without a data member
         * gives null for both.
         */
        void onAnswer(JsonElement data, String error);
    }

    /**
     * Builds the form for Const.BASE_URL + path; userId and oaid are added only when non-empty, so
     * before the silent sign-up has answered no userId is sent.
     */
    private RequestParams params(Context context, String path) {
        RequestParams params = new RequestParams(Const.BASE_URL + path);
        String userId = SPUtils.getInstance(context).getUserId();
        if (!TextUtils.isEmpty(userId)) {
            params.addBodyParameter("userId", userId);
        }
        String oaid = PrioritySPUtils.getInstance().getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            params.addBodyParameter("oaid", oaid);
        }
        return params;
    }

    private void post(RequestParams params, Answer answer) {
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JsonObject reply;
                try {
                    // A body that isn't a JSON object ends here: it is logged and answered as a
                    // network error.
                    reply = JsonParser.parseString(result).getAsJsonObject();
                } catch (RuntimeException e) {
                    Log.e(TAG, params.getUri() + " bad reply " + result);
                    answer.onAnswer(null, NETWORK_ERROR);
                    return;
                }
                // Example: {"code":0,"data":{"userId":"7"}} answers data {"userId":"7"};
                // {"code":1,"msg":"x"} answers error "x".
                if (reply.get("code").getAsInt() == 0) {
                    answer.onAnswer(reply.get("data"), null);
                } else {
                    answer.onAnswer(null, reply.get("msg").getAsString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Logs the address and the exception.
                Log.e(TAG, params.getUri() + " " + ex);
                // An exception thrown by the answer itself is not a second answer.
                if (!isOnCallback) {
                    answer.onAnswer(null, NETWORK_ERROR);
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Reads a member as a string; an absent or JSON-null member gives null instead of throwing.
     * Numbers come back as text, e.g. 7 gives "7".
     */
    private static String string(JsonElement data, String name) {
        JsonElement value = data.getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /**
     * An absent member counts as false: {} gives false, {"vip":true} gives true.
     */
    private static boolean bool(JsonObject data, String name) {
        return data.has(name) && data.get(name).getAsBoolean();
    }

    /**
     * Product info: the contact email and the assigned package names.
     */
    public void appInterface(Context context) {
        // Reads the same config reply as proxyConfig, keeping other members of it.
        post(params(context, Const.PROXY), new Answer() {
            @Override
            public void onAnswer(JsonElement data, String error) {
                if (data != null) {
                    SPUtils.getInstance(context).setEmail(string(data, "email"));
                    // The package array is kept as its JSON text, which AssignProductUtils parses
                    // back into names.
                    SPUtils.getInstance(context).setAssignPackages(data.getAsJsonObject().get("assignPackages").toString());
                }
                // Posted on success and failure alike, so the splash chain moves on.
                EventBus.getDefault().post(new SplashAppInterfaceEvent());
            }
        });
    }

    /**
     * The address of an agreement page: Const.USER_PROXY, PRIVATE_PROXY or VIP_PROXY.
     */
    public void proxyConfig(Context context, int type) {
        post(params(context, Const.PROXY), new Answer() {
            @Override
            public void onAnswer(JsonElement data, String error) {
                String url = null;
                if (data != null) {
                    // Example: USER_PROXY reads userAgreement, PRIVATE_PROXY reads privacyPolicy,
                    // and any other type reads vipAgreement.
                    url = string(data, type == Const.USER_PROXY ? "userAgreement" : type == Const.PRIVATE_PROXY ? "privacyPolicy" : "vipAgreement");
                }
                // url is null on failure or when the member is missing.
                EventBus.getDefault().post(new ProxyEvent(url));
            }
        });
    }

    public void wechatConfig(Context context) {
        post(params(context, Const.WECHAT_CONFIG), new Answer() {
            @Override
            public void onAnswer(JsonElement data, String error) {
                if (data != null) {
                    // Only stores the app id; nothing is posted, and a failure leaves the stored
                    // id as it was.
                    SPUtils.getInstance(context).setWechatAppId(string(data, "appId"));
                }
            }
        });
    }

    public void oaidConfig(Context context) {
        post(params(context, Const.OAID_CONFIG), new Answer() {
            @Override
            public void onAnswer(JsonElement data, String error) {
                // Only the answer's arrival matters; the reply isn't read.
                EventBus.getDefault().post(new SplashOaidEvent());
            }
        });
    }

    public void getFeatureList(Context context) {
        post(params(context, Const.FEATURE_LIST), new Answer() {
            @Override
            public void onAnswer(JsonElement data, String error) {
                // The answer is only logged; nothing is stored.
                Log.d(TAG, "vip features " + (data != null ? data : error));
            }
        });
    }

    /**
     * Silent sign-up: the server's user for this device, until a login.
     */
    public void saveAppInfo(Context context) {
        post(params(context, Const.SAVE_APP_INFO), new Answer() {
            @Override
            public void onAnswer(JsonElement data, String error) {
                if (data != null) {
                    // Overwrites any stored userId, so every later call sends this one.
                    SPUtils.getInstance(context).setUserId(string(data, "userId"));
                }
            }
        });
    }

    /**
     * Guide images. With none, or on failure, the guide is marked shown before GuideEvent, so that the
     * splash page goes home instead of asking again.
     */
    public void guideConfig(Context context) {
        post(params(context, Const.GUIDE_CONFIG), new Answer() {
            @Override
            public void onAnswer(JsonElement data, String error) {
                // data is the JSON array of guide objects; an empty array gives an empty list.
                List<Guide> list = data == null ? null : Arrays.asList(gson.fromJson(data, Guide[].class));
                if (list == null || list.isEmpty()) {
                    SPUtils.getInstance(context).setGuideIsShow(true);
                }
                // success follows data alone, so an empty list still counts as success.
                EventBus.getDefault().post(new GuideEvent(data != null, list));
            }
        });
    }

    /**
     * Every ad switch and id (all off for a VIP or shielded user).
     */
    public void adConfig(Context context) {
        post(params(context, Const.AD_CONFIG), new Answer() {
            @Override
            public void onAnswer(JsonElement data, String error) {
                if (data != null) {
                    // Each switch is false when absent (bool) and each id null (string).
                    JsonObject ads = data.getAsJsonObject();
                    SPUtils sp = SPUtils.getInstance(context);
                    PrioritySPUtils priority = PrioritySPUtils.getInstance();
                    // Splash, flash and background ads go to PrioritySPUtils, the rest to SPUtils;
                    // each value has to be read from the store that holds it.
                    sp.setAdSDKInit(bool(ads, "adSdkInit"));
                    priority.setSplashAdShow(bool(ads, "splashAdShow"));
                    priority.setSplashAd(string(ads, "splashAdId"));
                    sp.setSplashSecondAdShow(bool(ads, "splashSecondAdShow"));
                    sp.setSplashSecondAdId(string(ads, "splashSecondAdId"));
                    priority.setFlashAdShow(bool(ads, "flashAdShow"));
                    priority.setFlashAd(string(ads, "flashAdId"));
                    priority.setBackgroundAdShow(bool(ads, "backgroundAdShow"));
                    priority.setBackgroundAd(string(ads, "backgroundAdId"));
                    sp.setBackgroundFlashShow(bool(ads, "backgroundFlashShow"));
                    sp.setBackgroundFlashAdId(string(ads, "backgroundFlashAdId"));
                    sp.setExitAppAdShow(bool(ads, "exitAppAdShow"));
                    sp.setExitAppAdId(string(ads, "exitAppAdId"));
                    sp.setAddNoteFirstAdShow(bool(ads, "addNoteFirstAdShow"));
                    sp.setAddNoteFirstAdId(string(ads, "addNoteFirstAdId"));
                    sp.setAddNote5AdShow(bool(ads, "addNote5AdShow"));
                    sp.setAddNote5AdId(string(ads, "addNote5AdId"));
                    sp.setAppLooperAdShow(bool(ads, "appLooperAdShow"));
                    sp.setAppLooperAdId(string(ads, "appLooperAdId"));
                    // Interval in seconds, as AdAppLooperUtils multiplies it by 1000; absent gives
                    // 0, which keeps the looper from starting.
                    sp.setAppLooperInterval(ads.has("appLooperInterval") ? ads.get("appLooperInterval").getAsInt() : 0);
                }
                // Posted on success and failure alike, so the splash chain moves on.
                EventBus.getDefault().post(new SplashAdConfigEvent());
            }
        });
    }

    /**
     * Reports a VPN in use or a double tap on the agreement links.
     */
    public void vpn(Context context, boolean isVpn, boolean isShuangDian) {
        // Same path as appShield, but sends the two flags instead of the package lists.
        RequestParams params = params(context, Const.APP_SHIELD);
        // Each flag is sent as the text "true" or "false".
        params.addBodyParameter("isVpn", String.valueOf(isVpn));
        params.addBodyParameter("isShuangDian", String.valueOf(isShuangDian));
        post(params, new Answer() {
            @Override
            public void onAnswer(JsonElement data, String error) {
                if (data != null && isVpn) {
                    // Marked only after a VPN report that succeeded; isVpn false with isShuangDian
                    // true stores nothing.
                    SPUtils.getInstance(context).setVpnHttpUp(true);
                }
                EventBus.getDefault().post(new SplashVpnEvent());
            }
        });
    }

    /**
     * Reports which assigned packages are installed; ShieldEvent when the server shields the user.
     */
    public void appShield(Context context, List<String> installPackage, List<String> unInstallPackage) {
        RequestParams params = params(context, Const.APP_SHIELD);
        // Names joined with commas, e.g. [a, b] gives "a,b"; an empty list sends an empty string.
        params.addBodyParameter("installPackages", TextUtils.join(",", installPackage));
        params.addBodyParameter("unInstallPackages", TextUtils.join(",", unInstallPackage));
        post(params, new Answer() {
            @Override
            public void onAnswer(JsonElement data, String error) {
                // The shielded flag makes ShieldEvent fire at most once per process, however many
                // reports answer shield true.
                if (data != null && bool(data.getAsJsonObject(), "shield") && !shielded) {
                    shielded = true;
                    EventBus.getDefault().post(new ShieldEvent());
                }
            }
        });
    }

    public void wechatLogin(Context context, String code, OnHttpListener listener) {
        RequestParams params = params(context, Const.WECHAT_LOGIN);
        params.addBodyParameter("code", code);
        post(params, new Answer() {
            @Override
            public void onAnswer(JsonElement data, String error) {
                // The whole login is stored before the event goes out, so subscribers read the new
                // user from SPUtils.
                if (data != null) {
                    SPUtils sp = SPUtils.getInstance(context);
                    sp.setUserId(string(data, "userId"));
                    sp.setUserName(string(data, "nickName"));
                    sp.setUserAvatar(string(data, "avatar"));
                    sp.setLoginSuccess(true);
                    EventBus.getDefault().post(new WechatLoginResultEvent(true, ""));
                    // The listener gets the data object as JSON text.
                    listener.onSuccess(data.toString());
                } else {
                    // On failure the event and the listener both get the reason text.
                    EventBus.getDefault().post(new WechatLoginResultEvent(false, error));
                    listener.onError(new Exception(error));
                }
            }
        });
    }

    /**
     * Ends the login on the server; the app's login is cleared at once.
     */
    public void logout(Context context) {
        post(params(context, Const.LOG_OUT), new Answer() {
            @Override
            public void onAnswer(JsonElement data, String error) {
                Log.d(TAG, "logout " + (error == null ? "ok" : error));
            }
        });
        // Runs right after sending, not on the answer, so the app logs out even when the server
        // call fails; the request already holds the userId it was built with.
        clearLogin(context);
    }

    /**
     * Deletes the user on the server; the app's login is cleared at once.
     */
    public void logoff(Context context) {
        post(params(context, Const.LOG_OFF), new Answer() {
            @Override
            public void onAnswer(JsonElement data, String error) {
                Log.d(TAG, "logoff " + (error == null ? "ok" : error));
            }
        });
        // Same order as logout: the request keeps the old userId, and the login is cleared without
        // waiting for the server.
        clearLogin(context);
    }

    /**
     * Clears the VIP state along with the user fields, so nothing of the old user stays.
     */
    private void clearLogin(Context context) {
        SPUtils sp = SPUtils.getInstance(context);
        sp.setLoginSuccess(false);
        sp.setUserId(null);
        sp.setUserName(null);
        sp.setUserAvatar(null);
        sp.setVip(false);
        sp.setVipEndTime(null);
    }

    /**
     * Sends the feedback; the server's answer is shown, and on success the page that sent it closes.
     */
    public void feedback(Context context, String content, String type, String contact) {
        RequestParams params = params(context, Const.FEED_BACK);
        params.addBodyParameter("content", content);
        params.addBodyParameter("type", type);
        params.addBodyParameter("contact", contact);
        post(params, new Answer() {
            @Override
            public void onAnswer(JsonElement data, String error) {
                // The page closes only on success and only when context is an Activity; otherwise
                // only the toast shows.
                Toast.makeText(context, error == null ? "反馈成功，感谢您的建议" : error, Toast.LENGTH_SHORT).show();
                if (error == null && context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    public void vipInfo(Context context) {
        // No listener: the VIP state is only stored.
        vipInfo(context, null);
    }

    public void vipInfo(Context context, OnHttpListener listener) {
        post(params(context, Const.VIP_INFO), new Answer() {
            @Override
            public void onAnswer(JsonElement data, String error) {
                if (data != null) {
                    // An absent vip member counts as not VIP; vipEndTime is null when absent.
                    SPUtils.getInstance(context).setVip(bool(data.getAsJsonObject(), "vip"));
                    SPUtils.getInstance(context).setVipEndTime(string(data, "vipEndTime"));
                }
                // The listener is optional; on failure it gets an Exception carrying the error
                // text.
                if (listener != null && data != null) {
                    listener.onSuccess(data.toString());
                } else if (listener != null) {
                    listener.onError(new Exception(error));
                }
            }
        });
    }

    public void vipList(Context context) {
        post(params(context, Const.VIP_LIST), new Answer() {
            @Override
            public void onAnswer(JsonElement data, String error) {
                // data is the array of packages mapped into Vip; selected stays false unless the
                // reply carries it.
                EventBus.getDefault().post(new VipEvent(data != null, data == null ? null : Arrays.asList(gson.fromJson(data, Vip[].class))));
            }
        });
    }

    public void wechatPayOrder(Context context, long productId) {
        RequestParams params = params(context, Const.WECHAT_PAY_ORDER);
        params.addBodyParameter("productId", String.valueOf(productId));
        post(params, new Answer() {
            @Override
            public void onAnswer(JsonElement data, String error) {
                // The data object goes on as JSON text, the pay info for WeChat.
                EventBus.getDefault().post(new WechatPayOrderEvent(data != null, data == null ? null : data.toString(), error));
            }
        });
    }

    public void aliPayOrder(Context context, long productId) {
        RequestParams params = params(context, Const.ALI_PAY_ORDER);
        params.addBodyParameter("productId", String.valueOf(productId));
        post(params, new Answer() {
            @Override
            public void onAnswer(JsonElement data, String error) {
                // Here data is read as one string, the order string for Alipay.
                EventBus.getDefault().post(new AliPayOrderEvent(data != null, data == null ? null : data.getAsString(), error));
            }
        });
    }

    /**
     * The logged-in user's copy of the note on the server.
     */
    public void saveNote(Note note) {
        // Uses the xUtils application as the context, as no context is passed in.
        RequestParams params = params(x.app(), Const.SAVE_NOTE);
        // The whole note is sent as one JSON text field.
        params.addBodyParameter("note", GsonUtil.objectToString(note));
        post(params, new Answer() {
            @Override
            public void onAnswer(JsonElement data, String error) {
                Log.d(TAG, "saveNote " + (error == null ? "ok" : error));
            }
        });
    }
}
