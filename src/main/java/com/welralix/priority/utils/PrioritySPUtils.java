/*
 * Stores and reads the app's settings in one private SharedPreferences file named priority_sp,
 * with one fixed key per value. getInstance creates the singleton and, on every call, runs init,
 * which opens the file through App.app and takes one Editor from it. Both live in static fields
 * that every instance method shares. Each setter puts a single key on that shared Editor and
 * commits it at once, and each getter reads the same key with a fixed default. Booleans default to
 * false, strings to null, and ints to 0 except the home layout style.
 */
package com.welralix.priority.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.welralix.priority.App;

public class PrioritySPUtils {
    /**
     * Singleton handed out by getInstance; it holds no state of its own, because the preferences
     * and editor are static.
     */
    private static PrioritySPUtils utils;
    /**
     * Opened once by init through App.app and read by every getter; it stays null until
     * getInstance has been called.
     */
    private static SharedPreferences sp;
    /**
     * One Editor shared by all setters; each setter puts one key on it and commits before
     * returning.
     */
    private static SharedPreferences.Editor editor;

    /**
     * Creates the singleton on first use and then runs init on every call, so an instance obtained
     * here has the preferences and editor ready. App.app must already be set, because init opens
     * the file through it.
     */
    public static PrioritySPUtils getInstance() {
        if (utils == null) {
            synchronized (PrioritySPUtils.class) {
                utils = new PrioritySPUtils();
            }
        }
        // Runs even when the instance already exists, but after the first call it does nothing,
        // because init only fills fields that are still null.
        init();
        return utils;
    }

    private static void init() {
        if (sp == null) {
            // MODE_PRIVATE limits the file to this app. The name must stay priority_sp, or
            // settings saved earlier are no longer found.
            sp = App.app.getSharedPreferences("priority_sp", Context.MODE_PRIVATE);
        }
        if (editor == null) {
            // Created after sp because the editor is obtained from it; every later write reuses
            // this one Editor instead of asking for a new one.
            editor = sp.edit();
        }
    }

    public void setOaid(String oaid) {
        editor.putString("oaid", oaid);
        // commit writes to disk synchronously and blocks the calling thread until the write
        // finishes, unlike apply.
        editor.commit();
    }

    public String getOaid() {
        // Returns null until setOaid has stored a value.
        return sp.getString("oaid", null);
    }

    public void setTbsjSwitch(boolean isTbsjSwitch) {
        editor.putBoolean("tbsj_switch", isTbsjSwitch);
        editor.commit();
    }

    public boolean getTbsjSwitch() {
        return sp.getBoolean("tbsj_switch", false);
    }

    public void setMrtxSwitch(boolean isMrtxSwitch) {
        editor.putBoolean("mrtx_switch", isMrtxSwitch);
        editor.commit();
    }

    public boolean getMrtxSwitch() {
        return sp.getBoolean("mrtx_switch", false);
    }

    public void setCalendarStartWeekDay(int day) {
        editor.putInt("calendar_start_weekday", day);
        editor.commit();
    }

    /**
     * Returns 0 when no start day has been saved. The stored int comes back exactly as it was
     * given, with no range check against any day numbering.
     */
    public int getCalendarStartWeekDay() {
        return sp.getInt("calendar_start_weekday", 0);
    }

    public void setCalendarShowNongLi(boolean isCalendarShowNongLi) {
        editor.putBoolean("calendar_show_nongli", isCalendarShowNongLi);
        editor.commit();
    }

    public boolean getCalendarShowNongLi() {
        return sp.getBoolean("calendar_show_nongli", false);
    }

    public void setCalendarShowJieRi(boolean isCalendarShowJieRi) {
        editor.putBoolean("calendar_show_jieri", isCalendarShowJieRi);
        editor.commit();
    }

    public boolean getCalendarShowJieRi() {
        return sp.getBoolean("calendar_show_jieri", false);
    }

    public void setCalendarShowBanXiu(boolean isCalendarShowBanXiu) {
        editor.putBoolean("calendar_show_banxiu", isCalendarShowBanXiu);
        editor.commit();
    }

    public boolean getCalendarShowBanXiu() {
        return sp.getBoolean("calendar_show_banxiu", false);
    }

    public void setVibrate(boolean isVibrate) {
        editor.putBoolean("vibrate", isVibrate);
        editor.commit();
    }

    public boolean getVibrate() {
        return sp.getBoolean("vibrate", false);
    }

    public void setAppCheck(boolean isAppCheck) {
        editor.putBoolean("app_check", isAppCheck);
        editor.commit();
    }

    public boolean getAppCheck() {
        return sp.getBoolean("app_check", false);
    }

    public void setRepeatTask(boolean isRepeatTask) {
        editor.putBoolean("repeat_task", isRepeatTask);
        editor.commit();
    }

    public boolean getRepeatTask() {
        return sp.getBoolean("repeat_task", false);
    }

    public void setSplashAdShow(boolean isSplashAdShow) {
        editor.putBoolean("splash_ad_show", isSplashAdShow);
        editor.commit();
    }

    public boolean getSplashAdShow() {
        return sp.getBoolean("splash_ad_show", false);
    }

    public void setBackgroundAdShow(boolean isBackgroundAdShow) {
        editor.putBoolean("background_ad_show", isBackgroundAdShow);
        editor.commit();
    }

    public boolean getBackgroundAdShow() {
        return sp.getBoolean("background_ad_show", false);
    }

    public void setFlashAdShow(boolean isFlashAdShow) {
        editor.putBoolean("flash_ad_show", isFlashAdShow);
        editor.commit();
    }

    public boolean getFlashAdShow() {
        return sp.getBoolean("flash_ad_show", false);
    }

    public void setTabAdShow(boolean isTabAdShow) {
        editor.putBoolean("tab_ad_show", isTabAdShow);
        editor.commit();
    }

    public boolean getTabAdShow() {
        return sp.getBoolean("tab_ad_show", false);
    }

    public void setEventAdShow(boolean isEventAdShow) {
        editor.putBoolean("event_ad_show", isEventAdShow);
        editor.commit();
    }

    public boolean getEventAdShow() {
        return sp.getBoolean("event_ad_show", false);
    }

    public void setMineAdShow(boolean isMineAdShow) {
        editor.putBoolean("mine_ad_show", isMineAdShow);
        editor.commit();
    }

    public boolean getMineAdShow() {
        return sp.getBoolean("mine_ad_show", false);
    }

    public void setTabAd(String tabAd) {
        editor.putString("tab_ad", tabAd);
        editor.commit();
    }

    public String getTabAd() {
        // Ad strings are stored exactly as passed in. Passing null to one of these setters makes
        // putString remove the key, so the matching getter then returns null again.
        return sp.getString("tab_ad", null);
    }

    public void setSplashAd(String splashAd) {
        editor.putString("splash_ad", splashAd);
        editor.commit();
    }

    public String getSplashAd() {
        return sp.getString("splash_ad", null);
    }

    public void setBackgroundAd(String backgroundAd) {
        editor.putString("background_ad", backgroundAd);
        editor.commit();
    }

    public String getBackgroundAd() {
        return sp.getString("background_ad", null);
    }

    public void setFlashAd(String flashAd) {
        editor.putString("flash_ad", flashAd);
        editor.commit();
    }

    public String getFlashAd() {
        return sp.getString("flash_ad", null);
    }

    public void setBackgroundAdTime(int time) {
        // Stored as a plain int with no unit attached here. Reading 0 means either that nothing
        // was saved or that 0 was saved; the getter cannot tell these apart.
        editor.putInt("background_ad_time", time);
        editor.commit();
    }

    public int getBackgroundAdTime() {
        return sp.getInt("background_ad_time", 0);
    }

    public void setMineAd(String mineAd) {
        editor.putString("mine_ad", mineAd);
        editor.commit();
    }

    public String getMineAd() {
        return sp.getString("mine_ad", null);
    }

    public void setXianShiXiangXi(boolean isXianShiXiangXi) {
        editor.putBoolean("xian_shi_xiang_xi", isXianShiXiangXi);
        editor.commit();
    }

    public boolean getXianShiXiangXi() {
        return sp.getBoolean("xian_shi_xiang_xi", false);
    }

    public void setXianShiYiWanCheng(boolean isXianShiYiWanCheng) {
        editor.putBoolean("xian_shi_yi_wan_cheng", isXianShiYiWanCheng);
        editor.commit();
    }

    public boolean getXianShiYiWanCheng() {
        return sp.getBoolean("xian_shi_yi_wan_cheng", false);
    }

    public void setXianShiSouSuoKuang(boolean isXianShiSouSuoKuang) {
        editor.putBoolean("xian_shi_sou_suo_kuang", isXianShiSouSuoKuang);
        editor.commit();
    }

    public boolean getXianShiSouSuoKuang() {
        return sp.getBoolean("xian_shi_sou_suo_kuang", false);
    }

    public void setHomeLayoutStyle(int homeLayoutStyle) {
        editor.putInt("home_layout_style", homeLayoutStyle);
        editor.commit();
    }

    public int getHomeLayoutStyle() {
        // Unlike the other int settings, the layout style defaults to 1, so a fresh install
        // reports style 1 before any choice is saved.
        return sp.getInt("home_layout_style", 1);
    }

    public void setHomeDate(String homeDate) {
        // Date and week text sit under separate keys and are written by separate commits, so they
        // are only consistent once both setters have run.
        editor.putString("home_date", homeDate);
        editor.commit();
    }

    public void setHomeWeek(String homeWeek) {
        editor.putString("home_week", homeWeek);
        editor.commit();
    }

    public String getHomeDate() {
        return sp.getString("home_date", null);
    }

    public String getHomeWeek() {
        return sp.getString("home_week", null);
    }

    public void setXianShiNongLi(boolean isXianShiNongLi) {
        editor.putBoolean("xian_shi_nong_li", isXianShiNongLi);
        editor.commit();
    }

    public void setPaiXuFangShi(boolean isPaiXuFangShi) {
        editor.putBoolean("pai_xu_fang_shi", isPaiXuFangShi);
        editor.commit();
    }

    public boolean getPaiXuFangShi() {
        return sp.getBoolean("pai_xu_fang_shi", false);
    }

    public void setGeXingHuaTuiJian(boolean isGeXingHuaTuiJian) {
        editor.putBoolean("ge_xing_hua_tui_jian", isGeXingHuaTuiJian);
        editor.commit();
    }

    public boolean getGeXingHuaTuiJian() {
        return sp.getBoolean("ge_xing_hua_tui_jian", false);
    }

    public void setCalendarShowLunar(boolean isCalendarShowLunar) {
        // calendar_show_lunar is a key separate from calendar_show_nongli and xian_shi_nong_li, so
        // writing one of these flags leaves the other two unchanged.
        editor.putBoolean("calendar_show_lunar", isCalendarShowLunar);
        editor.commit();
    }

    public boolean getCalendarShowLunar() {
        return sp.getBoolean("calendar_show_lunar", false);
    }
}
