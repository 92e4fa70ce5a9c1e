/*
 * Wraps one private SharedPreferences file with a typed getter and setter per key, shared through
 * a lazily created singleton. Each setter writes with commit(), so the value is on disk before it
 * returns, and a caller on the main thread waits for that write. Getters fall back to a fixed
 * default when a key was never written: false for most flags and null for most strings, with the
 * exceptions noted at their getters. Keys are plain string literals, so a getter and its setter
 * meet only while both use the same spelling.
 */
package com.leon.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's settings, in the private "leon_sp" preferences file: login, consent, start-up flags, the
 * server's product info and the ad switches and ids that PrioritySPUtils does not hold.
 */
public class SPUtils {
    /**
     * Created on the first getInstance call; every later call returns this instance, whatever
     * context is passed.
     */
    private static SPUtils utils;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        // Taking the application context keeps the singleton from holding on to the first caller's
        // activity; the file is named leon_sp and is private to the app.
        sp = context.getApplicationContext().getSharedPreferences("leon_sp", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(Context context) {
        if (utils == null) {
            synchronized (SPUtils.class) {
                utils = new SPUtils(context);
            }
        }
        return utils;
    }

    public void setLoginSuccess(boolean value) {
        sp.edit().putBoolean("login_success", value).commit();
    }

    public boolean getLoginSuccess() {
        return sp.getBoolean("login_success", false);
    }

    public void setUserId(String value) {
        sp.edit().putString("user_id", value).commit();
    }

    public String getUserId() {
        // Null until a login stores an id, so callers must check the result before using it.
        return sp.getString("user_id", null);
    }

    public void setUserName(String value) {
        sp.edit().putString("user_name", value).commit();
    }

    public String getUserName() {
        return sp.getString("user_name", null);
    }

    public void setUserAvatar(String value) {
        sp.edit().putString("user_avatar", value).commit();
    }

    public String getUserAvatar() {
        return sp.getString("user_avatar", null);
    }

    public void setVip(boolean value) {
        sp.edit().putBoolean("vip", value).commit();
    }

    public boolean getVip() {
        return sp.getBoolean("vip", false);
    }

    public void setVipEndTime(String value) {
        sp.edit().putString("vip_end_time", value).commit();
    }

    public String getVipEndTime() {
        return sp.getString("vip_end_time", null);
    }

    public void setUserAgree(boolean value) {
        sp.edit().putBoolean("user_agree", value).commit();
    }

    public boolean getUserAgree() {
        // False until set, so a fresh install reads as not yet agreed.
        return sp.getBoolean("user_agree", false);
    }

    public void setGuideIsShow(boolean value) {
        sp.edit().putBoolean("guide_is_show", value).commit();
    }

    public boolean getGuideIsShow() {
        // False until set, so a fresh install reads as the guide not yet shown.
        return sp.getBoolean("guide_is_show", false);
    }

    public void setWelcomePageFinish(boolean value) {
        sp.edit().putBoolean("welcome_page_finish", value).commit();
    }

    public boolean getWelcomePageFinish() {
        // App.onForeground returns early while this is false, so no foreground ad or skip event
        // happens before the welcome page finishes.
        return sp.getBoolean("welcome_page_finish", false);
    }

    public void setPermissionToBack(boolean value) {
        sp.edit().putBoolean("permission_to_back", value).commit();
    }

    public boolean getPermissionToBack() {
        // App.getUnShowBackAd returns this value; while it is true, App.onForeground skips the ad
        // page and posts the skip event instead.
        return sp.getBoolean("permission_to_back", false);
    }

    public void setShowAppLooperAd(boolean value) {
        sp.edit().putBoolean("show_app_looper_ad", value).commit();
    }

    public boolean getShowAppLooperAd() {
        // Unlike the other flags, this one defaults to true, so it reads as on until set to false.
        return sp.getBoolean("show_app_looper_ad", true);
    }

    public void setEmail(String value) {
        sp.edit().putString("email", value).commit();
    }

    public String getEmail() {
        // Defaults to an empty string rather than null, so Utils.email joins it into the mailto
        // URI without producing the text null.
        return sp.getString("email", "");
    }

    public void setShuangDianHttp(boolean value) {
        sp.edit().putBoolean("shuang_dian_http", value).commit();
    }

    public boolean getShuangDianHttp() {
        // Like the other http flags in this group, it has a separate _up twin key; all four
        // default to false and are written independently.
        return sp.getBoolean("shuang_dian_http", false);
    }

    public void setShuangDianHttpUp(boolean value) {
        sp.edit().putBoolean("shuang_dian_http_up", value).commit();
    }

    public boolean getShuangDianHttpUp() {
        return sp.getBoolean("shuang_dian_http_up", false);
    }

    public void setVpnHttp(boolean value) {
        sp.edit().putBoolean("vpn_http", value).commit();
    }

    public boolean getVpnHttp() {
        return sp.getBoolean("vpn_http", false);
    }

    public void setVpnHttpUp(boolean value) {
        sp.edit().putBoolean("vpn_http_up", value).commit();
    }

    public boolean getVpnHttpUp() {
        return sp.getBoolean("vpn_http_up", false);
    }

    public void setWechatAppId(String value) {
        sp.edit().putString("wechat_app_id", value).commit();
    }

    public String getWechatAppId() {
        // WxAliUtils reads this for every WeChat request and passes it to both createWXAPI and
        // registerApp, so it must be stored before sign-in or pay.
        return sp.getString("wechat_app_id", null);
    }

    public void setAssignPackages(String value) {
        sp.edit().putString("assign_packages", value).commit();
    }

    public String getAssignPackages() {
        return sp.getString("assign_packages", null);
    }

    public void setAdSDKInit(boolean value) {
        sp.edit().putBoolean("ad_sdk_init", value).commit();
    }

    public boolean getAdSDKInit() {
        // False until set; it reads the same way on every launch until something writes it.
        return sp.getBoolean("ad_sdk_init", false);
    }

    public void setSplashSecondAdShow(boolean value) {
        sp.edit().putBoolean("splash_second_ad_show", value).commit();
    }

    /**
     * Each ad slot below pairs a show flag that defaults to false with an id that defaults to
     * null, stored as two separate commits.
     */
    public boolean getSplashSecondAdShow() {
        return sp.getBoolean("splash_second_ad_show", false);
    }

    public void setSplashSecondAdId(String value) {
        sp.edit().putString("splash_second_ad_id", value).commit();
    }

    public String getSplashSecondAdId() {
        return sp.getString("splash_second_ad_id", null);
    }

    public void setExitAppAdShow(boolean value) {
        sp.edit().putBoolean("exit_app_ad_show", value).commit();
    }

    public boolean getExitAppAdShow() {
        return sp.getBoolean("exit_app_ad_show", false);
    }

    public void setExitAppAdId(String value) {
        sp.edit().putString("exit_app_ad_id", value).commit();
    }

    public String getExitAppAdId() {
        return sp.getString("exit_app_ad_id", null);
    }

    public void setBackgroundFlashShow(boolean value) {
        sp.edit().putBoolean("background_flash_show", value).commit();
    }

    public boolean getBackgroundFlashShow() {
        return sp.getBoolean("background_flash_show", false);
    }

    public void setBackgroundFlashAdId(String value) {
        sp.edit().putString("background_flash_ad_id", value).commit();
    }

    public String getBackgroundFlashAdId() {
        return sp.getString("background_flash_ad_id", null);
    }

    public void setAddNoteFirstAdShow(boolean value) {
        sp.edit().putBoolean("add_note_first_ad_show", value).commit();
    }

    public boolean getAddNoteFirstAdShow() {
        return sp.getBoolean("add_note_first_ad_show", false);
    }

    public void setAddNoteFirstAdId(String value) {
        sp.edit().putString("add_note_first_ad_id", value).commit();
    }

    public String getAddNoteFirstAdId() {
        return sp.getString("add_note_first_ad_id", null);
    }

    public void setAddNote5AdShow(boolean value) {
        sp.edit().putBoolean("add_note_5_ad_show", value).commit();
    }

    public boolean getAddNote5AdShow() {
        return sp.getBoolean("add_note_5_ad_show", false);
    }

    public void setAddNote5AdId(String value) {
        sp.edit().putString("add_note_5_ad_id", value).commit();
    }

    public String getAddNote5AdId() {
        return sp.getString("add_note_5_ad_id", null);
    }

    public void setAppLooperAdShow(boolean value) {
        sp.edit().putBoolean("app_looper_ad_show", value).commit();
    }

    public boolean getAppLooperAdShow() {
        // This is a different key from show_app_looper_ad above and has the opposite default,
        // false; the two are stored and read independently.
        return sp.getBoolean("app_looper_ad_show", false);
    }

    public void setAppLooperAdId(String value) {
        sp.edit().putString("app_looper_ad_id", value).commit();
    }

    public String getAppLooperAdId() {
        return sp.getString("app_looper_ad_id", null);
    }

    public void setAppLooperInterval(int value) {
        sp.edit().putInt("app_looper_interval", value).commit();
    }

    public int getAppLooperInterval() {
        // Stored as an int, and 0 when never written.
        return sp.getInt("app_looper_interval", 0);
    }
}
