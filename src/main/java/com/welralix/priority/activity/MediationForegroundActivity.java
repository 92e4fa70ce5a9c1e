/*
 * Loads a full-screen CSJ splash ad while this screen is in front, then closes the screen.
 * initViews finds the container and starts the request. initListeners builds two listeners before
 * the request is sent: a load listener, which hands the rendered ad to an interaction listener. A
 * click or a close posts MediationForegroundCloseEvent through EventBus and finishes the screen. A
 * load or render failure finishes the screen without posting that event. A VIP user seen in
 * onResume gets any rendered ad destroyed and the screen finished.
 */
package com.welralix.priority.activity;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.leon.core.base.BaseAdActivity;
import com.leon.core.event.MediationForegroundCloseEvent;
import com.leon.core.utils.SPUtils;
import com.leon.core.utils.UIUtils;
import com.welralix.priority.R;
import com.welralix.priority.utils.PrioritySPUtils;
import com.welralix.priority.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * desc:   前台广告页
 */
public class MediationForegroundActivity extends BaseAdActivity {

    private final String TAG = "background_ad";
    private FrameLayout mSplashContainer;

    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;
    /**
     * Set only when rendering succeeds, so it stays null while the request is pending and after
     * any failure; both destroy calls check for that.
     */
    private CSJSplashAd mCsjSplashAd;

    @Override
    protected void initViews() {
        mSplashContainer = findViewById(R.id.fl_content);

        loadAndShowSplashAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a VIP user leaves even while the ad is still loading; the
        // mediation manager is destroyed only if an ad has already rendered.
        if (SPUtils.getInstance(this).getVip()){
            if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null) {
                mCsjSplashAd.getMediationManager().destroy();
            }
            finish();
        }
    }

    private void loadAndShowSplashAd() {

        // The slot ID is read from preferences on each load and only logged, not validated, before
        // use.
        String mCodeId = PrioritySPUtils.getInstance().getBackgroundAd();//广告位ID
        Log.d(TAG, "后台开屏广告位id " + mCodeId);

        //step2:创建TTAdNative对象
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        //创建TTAdNative对象，用于调用广告请求接口
        TTAdNative ttAdNative = ttAdManager.createAdNative(this);

        //step3:创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setImageAcceptedSize(ScreenUtils.getInstance().getScreenWidth(this), ScreenUtils.getScreenRealHeight(this))
                .build();

        //step4:请求广告，超时时间3500毫秒
        initListeners();
        // initListeners must run first because loadSplashAd receives the field's current value;
        // building the listeners afterwards would hand the SDK null.
        ttAdNative.loadSplashAd(adSlot, mCSJSplashAdListener, 3500);
    }

    private void initListeners() {
        // A load success only logs, because display waits for onSplashRenderSuccess; a load or
        // render failure finishes the screen with no close event posted.
        mCSJSplashAdListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                //开屏广告加载成功回调
                Log.d(TAG, "splash load success");
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                //开屏广告加载失败回调
                Log.d(TAG, "splash load fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
                finish();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                //开屏广告渲染成功，加入容器展示
                Log.d(TAG, "splash render success");
                mCsjSplashAd = csjSplashAd;
                // The interaction listener is attached before the view goes on screen, so the
                // show, click and close callbacks reach it.
                csjSplashAd.setSplashAdListener(mCSJSplashInteractionListener);

                View view = csjSplashAd.getSplashView();
                // A View can have only one parent, and addView throws if it already has one, so
                // the ad view is detached from any earlier parent first.
                UIUtils.removeFromParent(view);

                // Clearing first leaves the ad view as the container's only child.
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(view);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                //开屏广告渲染失败
                Log.d(TAG, "splash render fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
                finish();
            }
        };

        // Interaction callbacks: show only logs, while both click and close end in pageJump.
        mCSJSplashInteractionListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                //开屏广告展示
                Log.d(TAG, "splash show");
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                //开屏广告点击
                Log.d(TAG, "splash click");
                pageJump();
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                //开屏广告关闭
                Log.d(TAG, "splash close");
                // The rendered ad's mediation resources are released on close, before the screen
                // leaves.
                if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null) {
                    mCsjSplashAd.getMediationManager().destroy();
                }
                pageJump();
            }
        };

    }

    /**
     * The close event is posted before finish, so subscribers learn the foreground ad is over as
     * the screen goes away.
     */
    private void pageJump() {
        EventBus.getDefault().post(new MediationForegroundCloseEvent());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getViewId() {
        return R.layout.mediation_activity_foreground;
    }
}
