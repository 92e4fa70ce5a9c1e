/*
 * Follows a cold start from SplashActivity. Agreeing to the consent runs the start-up chain on to
 * the guide, a start with the guide already shown ends on home, and refusing both consent dialogs
 * closes the splash. The first test checks the chain by the values it leaves behind: the stored
 * agreement, the email and OAID, a device user id, the ad SDK flags and the guide flag.
 */
package com.welralix.priority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.welralix.priority.activity.GuideActivity;
import com.welralix.priority.activity.HomeActivity;
import com.welralix.priority.activity.SplashActivity;
import com.welralix.priority.utils.PrioritySPUtils;

import org.junit.Test;

/**
 * The start-up job: consent, then the chain through the stub server (app interface, OAID, VPN check, ad config,
 * ad SDK init, splash ad) to the guide or home.
 */
public class StartupTest extends AppTest {

    @Test
    public void firstStartAgreeingRunsTheChainToTheGuide() {
        SplashActivity splash = device.launch(SplashActivity.class);
        click(R.id.tv_agree);
        FrameLayout container = splash.findViewById(R.id.fl_content);
        // Waits until a view is added to fl_content; the screen description must then contain the
        // ad text.
        device.runUntil(() -> container.getChildCount() > 0);
        assertTrue("the splash ad shows", device.describe().contains("广告"));
        top(GuideActivity.class);

        assertTrue(sp().getUserAgree());
        assertEquals("support@priority.example", sp().getEmail());
        // The stored OAID must equal the test's deviceId.
        assertEquals(deviceId, PrioritySPUtils.getInstance().getOaid());
        // A start-up user id starts with d, unlike the u of a login.
        assertTrue(sp().getUserId().startsWith("d"));
        assertTrue(sp().getAdSDKInit());
        assertTrue(TTAdSdk.isInitSuccess());
        assertTrue(sp().getGuideIsShow());
        // The splash is destroyed once the guide is on top.
        assertTrue(splash.isDestroyed());
    }

    @Test
    public void guideShownBeforeGoesHome() {
        HomeActivity home = startToHome();
        assertFalse(((TextView) home.findViewById(R.id.date_tv)).getText().toString().isEmpty());
    }

    @Test
    public void refusingBothConsentDialogsClosesTheSplash() {
        SplashActivity splash = device.launch(SplashActivity.class);
        // Cancelling the first consent dialog leads to a second one, whose cancel closes the
        // splash with no agreement stored.
        click(R.id.tv_cancel);
        click(R.id.cancel_tv);
        assertTrue(splash.isDestroyed());
        assertFalse(sp().getUserAgree());
    }
}
