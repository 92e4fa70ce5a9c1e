/*
 * Runs the launch screen. On first launch it asks for consent to the user agreement. It then steps
 * through a chain of startup requests driven by EventBus events, optionally shows one or two
 * splash ads, and ends on the guide screen or the home screen. Each step handler acts only while
 * its flag is false, sets the flag, and then starts the next step's work, so a repeated event is
 * ignored within one run. A timer advances the progress bar meanwhile, and shieldCloseAd resets
 * the flags and the timer and restarts the chain.
 */
package com.welralix.priority.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.leon.core.ad.AdKaiPingSecondUtils;
import com.leon.core.ad.AdKaiPingUtils;
import com.leon.core.ad.AdSparkUtils;
import com.leon.core.base.BaseActivity;
import com.leon.core.event.GromoreInitEvent;
import com.leon.core.event.GuideEvent;
import com.leon.core.event.ProgressChangeEvent;
import com.leon.core.event.SplashAdCloseEvent;
import com.leon.core.event.SplashAdConfigEvent;
import com.leon.core.event.SplashAppInterfaceEvent;
import com.leon.core.event.SplashOaidEvent;
import com.leon.core.event.SplashVpnEvent;
import com.leon.core.listener.OnAdKaiPingSecondListener;
import com.leon.core.listener.OnDownLoadGuideImagesListener;
import com.leon.core.model.Guide;
import com.leon.core.shield.ShieldUtils;
import com.leon.core.utils.AppUtils;
import com.leon.core.utils.DownLoadUtils;
import com.leon.core.utils.GsonUtil;
import com.leon.core.utils.HttpUtils;
import com.leon.core.utils.SPUtils;
import com.welralix.priority.App;
import com.welralix.priority.R;
import com.welralix.priority.dialog.UserAgreeAgainDialog;
import com.welralix.priority.dialog.UserAgreeDialog;
import com.welralix.priority.listener.OnUserAgreeAgainListener;
import com.welralix.priority.listener.OnUserAgreeListener;
import com.welralix.priority.utils.PrioritySPUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity {

    private final String TAG = "splash_aty";
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar; // 进度条
    @BindView(R.id.fl_content)
    FrameLayout mSplashContainer; // 开屏容器

    /**
     * All false at start, so each step runs once. clearSplashInit resets the first four to false
     * but sets isGromore and isAdClose to true, so after a reset the Gromore and ad-close handlers
     * go straight to pageJump.
     */
    private boolean isAppInterface, isOaid, isVpn, isAdConfig, isGromore, isAdClose;

    /**
     * Starts at 8 and is never reset, so the first tick shows 9, and a restarted timer continues
     * from the count where it stopped.
     */
    private int taskCount = 8; // 定时器计数
    private int progress; // 进度条进度
    private Timer timer;
    private TimerTask task;
    private UserAgreeDialog userAgreeDialog; // 用户协议和隐私政策
    private UserAgreeAgainDialog userAgreeAgainDialog;
    private List<Guide> guideList;

    @Override
    protected void initViews() {
        App.app.registerNetworkReceiver();
        // Marked unfinished here and set back to finished in onDestroy.
        SPUtils.getInstance(this).setWelcomePageFinish(false);
        //判断用户协议和隐私政策
        if (!SPUtils.getInstance(this).getUserAgree()) {
            // Each dialog is created once and reused. Refusing the first dialog opens the second,
            // and refusing the second finishes this activity. Agreeing in either dialog stores
            // consent and calls initSplash, so the startup chain runs only after consent.
            if (userAgreeDialog == null) {
                userAgreeDialog = new UserAgreeDialog(this, new OnUserAgreeListener() {
                    @Override
                    public void onRefuse() {
                        if (userAgreeAgainDialog == null) {
                            userAgreeAgainDialog = new UserAgreeAgainDialog(SplashActivity.this, R.style.dialog, new OnUserAgreeAgainListener() {
                                @Override
                                public void onRefuse() {
                                    finish();
                                }

                                @Override
                                public void onAgreen() {
                                    SPUtils.getInstance(SplashActivity.this).setUserAgree(true);
                                    initSplash();
                                }
                            });
                        }
                        userAgreeAgainDialog.show();
                    }

                    @Override
                    public void onAgreen() {
                        SPUtils.getInstance(SplashActivity.this).setUserAgree(true);
                        initSplash();
                    }
                });
            }
            userAgreeDialog.show();
        } else {
            // Consent is already stored from an earlier launch, so startup begins at once.
            initSplash();
        }

    }

    @Override
    protected void shieldCloseAd() {
        // Hides the ad, resets the step flags, stops the progress timer so that initSplash can schedule
        // it again, and reruns the chain from the app interface request.
        mSplashContainer.setVisibility(View.GONE);
        clearSplashInit();// 需要把之前的初始化状态全部清除
        stopTimerTask();
        initSplash();
    }

    /**
     * Starts OAID setup, the app interface request and the progress timer; the step handlers below
     * continue from the events that follow.
     */
    private void initSplash() {
        App.app.initOAID();
        HttpUtils.getInstance().appInterface(this);
        startTimerTask();
    }

    protected void clearSplashInit() {
        isAppInterface = false;
        isOaid = false;
        isVpn = false;
        isAdConfig = false;
        isGromore = true;
        isAdClose = true;
    }

    // --start-- 控制每一步的加载
    // app/interface加载完成，执行初始化操作
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashAppInterfaceEvent(SplashAppInterfaceEvent event) {
        // Step 1: the guard keeps splashInit from running twice if the event repeats.
        if (!isAppInterface) {
            isAppInterface = true;
            Log.e(TAG, "***************************** 1.SplashAppInterfaceEvent *****************************");
            AppUtils.getInstance().splashInit(App.app);
        }
    }

    // OAID初始化成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashOaidEvent(SplashOaidEvent event) {
        if (!isOaid) {
            isOaid = true;

            // Shield detection starts once per run, at the OAID step, before the VPN check is
            // requested.
            ShieldUtils.getInstance().detectShield(this);

            Log.e(TAG, "***************************** 2.SplashOaidEvent *****************************");
            AppUtils.getInstance().shuangDianVpn(this);
        }
    }

    // 获取vpn结果成功后，进行ad/config广告配置请求
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashVpnEvent(SplashVpnEvent event) {
        if (!isVpn) {
            isVpn = true;
            Log.e(TAG, "***************************** 3.SplashVpnEvent *****************************");
            AppUtils.getInstance().adConfig(this);
        }
    }

    // 广告配置完成，按需初始化Gromore
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashAdConfigEvent(SplashAdConfigEvent event) {
        if (!isAdConfig) {
            isAdConfig = true;
            Log.e(TAG, "***************************** 4.SplashAdConfigEvent *****************************");

            // When the ad SDK is not to be initialised, the ads are skipped and the flow goes
            // directly to pageJump.
            if (SPUtils.getInstance(this).getAdSDKInit()) {
                App.app.initGromore();
            } else {
                pageJump();
            }
        }
    }

    // Gromore初始配置成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gromoreInitEvent(GromoreInitEvent event) {
        // The else branch handles a repeated event, or a run reset by clearSplashInit (which sets
        // isGromore to true); both go straight to pageJump.
        if (!isGromore) {
            isGromore = true;

            // Ads are tried in this order: the first splash ad if enabled, else the second splash
            // ad (whose close calls pageJump), else none.
            if (PrioritySPUtils.getInstance().getSplashAdShow()) {
                // 只有在Gromore初始化成功后，才可以进行广告展示
                AdKaiPingUtils.getInstance().showAd(this, PrioritySPUtils.getInstance().getSplashAd(), mSplashContainer);
            } else if (SPUtils.getInstance(this).getSplashSecondAdShow()) {
                Log.e(TAG, "***************************** 7.AdKaiPingSecond *****************************");
                AdKaiPingSecondUtils.getInstance(new OnAdKaiPingSecondListener() {
                    @Override
                    public void onAdClose() {
                        pageJump();
                    }
                }).showAd(this, SPUtils.getInstance(this).getSplashSecondAdId(), mSplashContainer);
            } else {
                pageJump();
            }
        } else {
            pageJump();
        }
    }

    // 开屏广告关闭后的逻辑
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashAdCloseEvent(SplashAdCloseEvent event) {
        // After the first splash ad closes, the second ad is shown if it is enabled. Otherwise,
        // and for repeated events or after a reset, the flow goes to pageJump.
        if (!isAdClose) {
            isAdClose = true;

            Log.e(TAG, "***************************** 6.SplashAdCloseEvent *****************************");
            if (SPUtils.getInstance(this).getSplashSecondAdShow()) {
                Log.e(TAG, "***************************** 7.AdKaiPingSecond *****************************");
                AdKaiPingSecondUtils.getInstance(new OnAdKaiPingSecondListener() {
                    @Override
                    public void onAdClose() {
                        pageJump();
                    }
                }).showAd(this, SPUtils.getInstance(this).getSplashSecondAdId(), mSplashContainer);
            } else {
                pageJump();
            }
        } else {
            pageJump();
        }
    }

    private void pageJump() {
        Log.e(TAG, "***************************** 8.pageJump *****************************");
        // Ad spark setup runs on every call, before the guide decision.
        AdSparkUtils.getInstance().initAdSpark(this);
        // If the guide has not been shown yet, its config is requested and the flow continues in
        // guideEvent; otherwise it goes home.
        if (!SPUtils.getInstance(this).getGuideIsShow()) {
            HttpUtils.getInstance().guideConfig(this);
        } else {
            goHome();
        }
    }

    // --end-- 控制每一步的加载

    // --start-- 引导页加载下载
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guideEvent(GuideEvent event) {
        guideList = event.getList();

        Log.d(TAG, "引导页" + event.isSuccess());
        // Guide images are downloaded only when the guide is still unshown, the request succeeded
        // and the list is non-empty. For example, a successful response with an empty list goes to
        // goHome.
        if (!SPUtils.getInstance(this).getGuideIsShow() && event.isSuccess() && guideList != null && guideList.size() > 0) {
            downloadGuide();
        } else {
            goHome();
        }
    }

    //开始下载引导页图片
    private void downloadGuide() {
        DownLoadUtils.getInstance().downLoadGuideImages(guideList, this, new OnDownLoadGuideImagesListener() {
            @Override
            public void onDownloadGuideComplete() {
                //下载完成后 接口回调到主线程
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        //下载成功
                        Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
                        // The list is passed as a JSON string under "guide_list", so GuideActivity
                        // receives the same list whose images were downloaded.
                        intent.putExtra("guide_list", GsonUtil.objectToString(guideList));
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
    }

    // --end-- 引导页加载下载

    // --start-- 首页
    private void goHome() {
        // Home opens only once the guide flag is set. Otherwise the guide config is requested
        // again, and the result returns through guideEvent.
        if (!SPUtils.getInstance(this).getGuideIsShow()) {
            guideConfig();
        } else {
            startActivity(HomeActivity.class);
            finish();
        }
    }

    // --end-- 首页

    @Override
    protected int getViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SPUtils.getInstance(this).setWelcomePageFinish(true);
        // 退出弹窗隐私协议，要销毁回调
        if (userAgreeDialog != null) {
            // The dialog callbacks are released so they cannot act on this destroyed screen.
            userAgreeDialog.onDestory();
        }
        if (userAgreeAgainDialog != null) {
            userAgreeAgainDialog.onDestory();
        }
        // Stopping the timer here stops further progress events after destruction.
        stopTimerTask();
    }

    private void guideConfig() {
        HttpUtils.getInstance().guideConfig(this);
    }

    // 开启定时器
    private void startTimerTask() {
        // Existing timer and task objects are reused. A TimerTask can be scheduled only once, and
        // Timer.schedule throws IllegalStateException otherwise. So stopTimerTask must null both
        // before this runs again, as shieldCloseAd does.
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    taskCount++;
                    // The task ticks every 100 ms, giving counts of 9, 10 and so on, so progress
                    // reaches 95 after 87 ticks, about 8.7 s. The max with 8 never changes the
                    // value, because taskCount never drops below 8.
                    progress = Math.max(taskCount, 8);
                    // Posted from the timer thread; the subscriber below applies it on the main
                    // thread.
                    EventBus.getDefault().post(new ProgressChangeEvent());
                }
            };
        }
        timer.schedule(task, 0, 100);
    }

    // 动态设置进度条的进度
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void progressChangeEvent(ProgressChangeEvent event) {
        // The bar is capped at 95, and the timer stops on the first tick that reaches 95, so the
        // timer alone never fills the bar.
        progress_bar.setProgress(Math.min(95, progress));
        if (progress >= 95) {
            stopTimerTask();
        }
    }

    // 停止定时器
    private void stopTimerTask() {
        // Both are nulled so the next startTimerTask creates fresh ones.
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
