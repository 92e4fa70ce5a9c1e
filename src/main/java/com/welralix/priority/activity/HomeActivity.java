/*
 * Runs the main screen: a drawer menu that only the left-menu button can open, a content fragment,
 * a date and week header, and two drop-down popups, plus ad display and back-key handling. The
 * header date and week are stored in PrioritySPUtils. initViews fills them with today's values
 * when they are empty, and calendarSelectedEvent overwrites them, so a chosen date is shown again
 * on the next launch. The popups report choices through EventBus events that update the header and
 * the right-menu icon. onResume calls into calendarPopupWindow, so initDialogs must have run
 * before the first resume.
 */
package com.welralix.priority.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.leon.core.ad.AdAppLooperUtils;
import com.leon.core.ad.AdChaPingUtils;
import com.leon.core.ad.AdKaiPingExitAppUtils;
import com.leon.core.base.BaseActivity;
import com.leon.core.event.MediationForegroundAdUnShowEvent;
import com.leon.core.event.MediationForegroundCloseEvent;
import com.leon.core.listener.OnAdKaiPingExitAppListener;
import com.leon.core.utils.AppUtils;
import com.leon.core.utils.CalendarUtils;
import com.leon.core.utils.SPUtils;
import com.welralix.priority.App;
import com.welralix.priority.R;
import com.welralix.priority.event.CalendarSelectedEvent;
import com.welralix.priority.event.HomeTimeModelEvent;
import com.welralix.priority.fragment.HomeContentFragment;
import com.welralix.priority.fragment.HomeLeftMenuFragment;
import com.welralix.priority.popupwindow.CalendarPopupWindow;
import com.welralix.priority.popupwindow.TimeModelPopupWindow;
import com.welralix.priority.utils.ConstantUtils;
import com.welralix.priority.utils.PrioritySPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity {

    /**
     * The view fields are filled by HomeActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.content_layout)
    FrameLayout content_layout;
    @BindView(R.id.calendar_layout)
    LinearLayout calendar_layout;
    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.week_tv)
    TextView week_tv;
    @BindView(R.id.right_menu)
    ImageView right_menu;
    /**
     * Container that the exit ad is drawn into. setAdLayout can replace it, and onResume hides it
     * for VIP users or when the exit ad is switched off.
     */
    @BindView(R.id.ad_layout)
    FrameLayout ad_layout;

    /**
     * Looked up by id rather than added by a transaction, so this fragment must be declared in the
     * activity layout.
     */
    HomeLeftMenuFragment left_menu_fragment;

    private FragmentManager fManager;
    /**
     * Both popups are created once in initDialogs and reused for every click.
     */
    private CalendarPopupWindow calendarPopupWindow;
    private TimeModelPopupWindow timeModelPopupWindow;

    @Override
    protected int getViewId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initDialogs() {
        calendarPopupWindow = new CalendarPopupWindow(this);
        timeModelPopupWindow = new TimeModelPopupWindow(this);
    }

    /**
     * Swipes stay locked, so this button is the only way to open the drawer. Unlocking the start
     * edge lets the user swipe the open drawer shut, and onDrawerClosed locks it again.
     */
    @OnClick(R.id.left_menu)
    public void leftMenuClick() {
        drawer_layout.openDrawer(Gravity.LEFT);
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.START);
    }

    @OnClick(R.id.right_menu)
    public void rightMenuClick() {
        // Dims the whole window to half opacity behind the popup. The -20 y-offset raises the
        // popup 20 px so it overlaps the anchor's bottom edge.
        backgroundAlpha(0.5f);
        timeModelPopupWindow.showAsDropDown(right_menu, 0, -20);
    }

    @OnClick(R.id.calendar_layout)
    public void calendarClick() {
        backgroundAlpha(0.5f);
        calendarPopupWindow.showAsDropDown(calendar_layout, 0, -20);
    }

    /**
     * Runs on every return to the screen, so the account, config and ad state refresh each time.
     * VIP info is requested only for a logged-in user.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("home_aty", "loginSuccess " + SPUtils.getInstance(this).getLoginSuccess());
        calendarPopupWindow.resumeCalendar();

        AppUtils.getInstance().shuangDianVpn(this);
        AppUtils.getInstance().adConfig(this);
        if (SPUtils.getInstance(this).getLoginSuccess()) {
            AppUtils.getInstance().vipInfo(this);
        }

        // The interstitial helper is torn down when the user is VIP or the flash-ad flag is off.
        // This mirrors the flag check in initViews that decides whether to show it.
        if (SPUtils.getInstance(this).getVip() || !PrioritySPUtils.getInstance().getFlashAdShow())
            AdChaPingUtils.getInstance().destory();

        if (SPUtils.getInstance(this).getVip() || !SPUtils.getInstance(this).getExitAppAdShow()) {
            // The null check matters because setAdLayout may have replaced the bound container.
            if (null != ad_layout)
                ad_layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void shieldCloseAd() {
        // BaseActivity hook. Here it only hides the ad container.
        ad_layout.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        fManager = getSupportFragmentManager();
        // replace swaps out any fragment already in content_layout instead of stacking a second
        // one. commit() is asynchronous, so the fragment is not attached yet when the next line
        // runs.
        fManager.beginTransaction().replace(R.id.content_layout, new HomeContentFragment()).commit();

        left_menu_fragment = (HomeLeftMenuFragment) fManager.findFragmentById(R.id.left_menu_fragment);

        //禁止所有手势滑动
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.START);
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        // Only onDrawerClosed acts: it restores the lock on both edges, undoing the unlock from
        // leftMenuClick so gestures stay disabled after every close.
        drawer_layout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.START);
                drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Stored strings win. Only an empty value falls back to today, and that value is written
        // back so later launches keep it until a calendar choice replaces it.
        String date = PrioritySPUtils.getInstance().getHomeDate();
        String week = PrioritySPUtils.getInstance().getHomeWeek();
        if (TextUtils.isEmpty(date)) {
            //当前日期 yyyy年MM月dd日
            SimpleDateFormat date_sdf = new SimpleDateFormat("yyyy年MM月dd日");
            date = date_sdf.format(new Date());
            PrioritySPUtils.getInstance().setHomeDate(date);
        }
        if (TextUtils.isEmpty(week)) {
            week = CalendarUtils.getInstance().getCurrentWeek();
            PrioritySPUtils.getInstance().setHomeWeek(week);
        }
        date_tv.setText(date);
        week_tv.setText(week);

        // The startup interstitial is shown only when the flag is on, using the ad id stored next
        // to that flag.
        if (PrioritySPUtils.getInstance().getFlashAdShow())
            AdChaPingUtils.getInstance().showAD(this, PrioritySPUtils.getInstance().getFlashAd());

        AdAppLooperUtils.getInstance(this).appLooperAd();
    }

    private void backgroundAlpha(float bgAlpha) {
        // Changing the returned params alone does not update the window; setAttributes applies the
        // new alpha. 0.5 dims the window and 1.0 is fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void calendarSelectedEvent(CalendarSelectedEvent e) {
        // Built from plain numbers without padding, so month 3 day 5 gives 3月5日, while the
        // SimpleDateFormat pattern in initViews gives 03月05日.
        String date = e.getYear() + "年" + e.getMonth() + "月" + e.getDay() + "日";
        //保存当前设定日期和星期
        PrioritySPUtils.getInstance().setHomeDate(date);
        PrioritySPUtils.getInstance().setHomeWeek(e.getWeek());
        date_tv.setText(date);
        week_tv.setText(e.getWeek());
    }

    /**
     * Runs on the main thread because it changes right_menu. Each of the four time-model constants
     * maps to its "selected" icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeTimeModelEvent(HomeTimeModelEvent e) {
        int id = 0;
        switch (e.getTime_model()) {
            case ConstantUtils.TIME_MODEL_DAY:
                id = R.mipmap.time_model_day_selected;
                break;
            case ConstantUtils.TIME_MODEL_WEEK:
                id = R.mipmap.time_model_week_selected;
                break;
            case ConstantUtils.TIME_MODEL_MONTH:
                id = R.mipmap.time_model_month_selected;
                break;
            case ConstantUtils.TIME_MODEL_YEAR:
                id = R.mipmap.time_model_year_selected;
                break;
        }

        right_menu.setImageDrawable(getResources().getDrawable(id));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mediationForegroundCloseEvent(MediationForegroundCloseEvent e) {
        Log.d("main_aty", "mediationForegroundCloseEvent");
        // Shows the background interstitial only when that flag is on and the user is not VIP. The
        // ad id comes from SPUtils, not PrioritySPUtils.
        if (SPUtils.getInstance(this).getBackgroundFlashShow() && !SPUtils.getInstance(this).getVip())
            AdChaPingUtils.getInstance().showAD(this, SPUtils.getInstance(this).getBackgroundFlashAdId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mediationForegroundAdUnShowEvent(MediationForegroundAdUnShowEvent e) {
        Log.d("main_aty", "mediationForegroundAdUnShowEvent");

        // Re-sends this activity's own intent with REORDER_TO_FRONT, which brings the existing
        // instance to the top of its task instead of creating a new one. The ad is shown only
        // after that.
        if (!App.app.getUnShowBackAd()) {
            Intent intent = getIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            if (SPUtils.getInstance(this).getBackgroundFlashShow() && !SPUtils.getInstance(this).getVip()) {
                Log.d("back_ad", "HomeActivity 弹出后台开屏关闭广告");
                AdChaPingUtils.getInstance().showAD(this, SPUtils.getInstance(this).getBackgroundFlashAdId());
            }
        }
    }

    /**
     * Back never finishes this activity: the key-down is consumed (true) and handed to exitAppAd.
     * Every other key returns false, so it is reported as unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键返回桌面
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitAppAd();
            return true;
        }
        return false;
    }

    /**
     * exitAppAd and onResume use whatever container was set last. Setting null makes back go
     * straight to the home screen.
     */
    protected void setAdLayout(FrameLayout ad_layout) {
        this.ad_layout = ad_layout;
    }

    private void exitAppAd() {
        // With the exit ad on, leaving waits for onAdClose, so the user reaches the home screen
        // only after the ad closes. A fresh listener is passed to getInstance on each back press.
        if (SPUtils.getInstance(this).getExitAppAdShow() && null != ad_layout) {
            AdKaiPingExitAppUtils.getInstance(new OnAdKaiPingExitAppListener() {
                @Override
                public void onAdClose() {
                    backToDesktop();
                }
            }).showAd(this, SPUtils.getInstance(this).getExitAppAdId(), ad_layout);
        } else {
            backToDesktop();
        }
    }

    //返回桌面
    private void backToDesktop() {
        // ACTION_MAIN with CATEGORY_HOME starts the launcher in its own task. This activity stays
        // alive in the background, so returning to it runs onResume again.
        Intent i = new Intent();
        i.setAction(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }
}
