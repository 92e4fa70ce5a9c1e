/*
 * Drives the app's ad flows end to end on a simulated device against a local server started from
 * the ads seed file, and judges what is on screen by searching the view tree for the ad label
 * text. Each test sets the consent and guide flags or starts at home, advances time with run and
 * runUntil, and asserts on the top activity, toasts, stored flags and the server's shield record
 * for this device id. The base class's setup runs first and points BASE_URL at its own server;
 * this class's setup then repoints it at the ads server.
 */
package com.welralix.priority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.leon.core.utils.CalendarUtils;
import com.leon.core.utils.Const;
import com.leon.core.utils.DBUtils;
import com.welralix.priority.activity.AddNoteActivity;
import com.welralix.priority.activity.HomeActivity;
import com.welralix.priority.activity.MediationForegroundActivity;
import com.welralix.priority.activity.SplashActivity;
import com.welralix.priority.activity.VipActivity;
import com.welralix.priority.activity.WebActivity;
import com.welralix.priority.model.Note;
import com.welralix.priority.start.Device;
import com.welralix.priority.stub.StubServer;
import com.welralix.priority.utils.PrioritySPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The ads through the ad SDK stand-in, with a server whose ad config turns every ad on, and shielding.
 */
public class AdsTest extends AppTest {

    /**
     * Static, so it is started on first use and reused by each later test in this class.
     */
    private static StubServer adsServer;

    @Before
    public void useTheAdsServer() throws Exception {
        if (adsServer == null) {
            adsServer = StubServer.start(0, Paths.get("src/test/resources/ads-seed.json"));
        }
        Const.BASE_URL = adsServer.baseUrl();
    }

    /**
     * The ad placeholder's text view with this text inside the view, or null.
     */
    private static TextView find(View view, String text) {
        // A match counts only while the view is shown, so a hidden placeholder left in the tree is
        // not reported as an ad.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return (TextView) view;
        }
        // Children are searched depth first in order, and the first match anywhere below wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Searches the window of whichever activity is on top at the moment of the call.
     */
    private boolean adShows() {
        return find(device.top().getWindow().getDecorView(), "广告") != null;
    }

    private void addNotes(int count) {
        for (int i = 0; i < count; i++) {
            // Only content, time model 1 and the current year are set; status, importance, month
            // and day stay 0.
            Note note = new Note();
            note.setContent("第" + i + "条");
            note.setTime_model(1);
            note.setYear(CalendarUtils.getInstance().getCurrentYear());
            DBUtils.getInstance().saveNote(note);
        }
    }

    /**
     * The splash container must show one ad view, then swap in a different one while the splash is
     * still on top, and only then does home open.
     */
    @Test
    public void theFirstSplashAdThenTheSecondThenTheChainGoesOn() {
        sp().setUserAgree(true);
        sp().setGuideIsShow(true);
        SplashActivity splash = device.launch(SplashActivity.class);
        FrameLayout container = splash.findViewById(R.id.fl_content);
        device.runUntil(() -> container.getChildCount() > 0);
        View first = container.getChildAt(0);
        // Waiting for a child other than the first proves a second ad replaced it, not that the
        // first merely stayed.
        device.runUntil(() -> container.getChildCount() > 0 && container.getChildAt(0) != first);
        assertNotSame(first, container.getChildAt(0));
        assertTrue(device.top() instanceof SplashActivity);
        top(HomeActivity.class);
    }

    @Test
    public void interstitialsShowOnHomeOnFirstNotesAndAgainEachInterval() {
        sp().setUserAgree(true);
        sp().setGuideIsShow(true);
        device.launch(SplashActivity.class);
        HomeActivity home = top(HomeActivity.class);
        // 100 ms is enough for the opening ad to appear, and 3500 ms later it has gone.
        device.run(100);
        assertTrue("the flash ad shows on opening", adShows());
        device.run(3500);
        assertFalse(adShows());

        click(R.id.add_note_iv);
        top(AddNoteActivity.class);
        device.run(100);
        assertTrue("the first-notes ad shows", adShows());
        device.back();
        top(HomeActivity.class);

        // Nothing shows after 50 s, then waiting until an ad shows checks that the interval ad
        // comes back on its own.
        device.run(50_000);
        assertFalse(adShows());
        device.runUntil(this::adShows);
        device.run(3500);
        click(R.id.vip_iv);
        top(VipActivity.class);
        device.run(60_000);
        // Home's own window is searched, not the top one, to check that a minute on the VIP page
        // puts no ad over home.
        assertFalse("no looper ad while the VIP page is open", find(home.getWindow().getDecorView(), "广告") != null);
    }

    @Test
    public void theBackKeyShowsTheExitAdThenGoesToTheLauncher() {
        HomeActivity home = startToHome();
        // onKeyDown is called directly, so home's back handling runs without a dispatched key
        // event.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        device.run(100);
        FrameLayout adLayout = home.findViewById(R.id.ad_layout);
        assertEquals(View.VISIBLE, adLayout.getVisibility());
        assertTrue(find(adLayout, "广告") != null);
        // The app stays in front while the exit ad shows; only after it ends is the device at the
        // launcher.
        assertFalse(device.atLauncher);
        device.run(3500);
        assertTrue(device.atLauncher);
    }

    @Test
    public void theRewardedGateOpensTheEditorOnlyForAFullAd() {
        addNotes(6);
        startToHome();
        device.run(3500);
        click(R.id.importance_2_add_iv);
        // Closing the gate dialog dismisses it without any ad being shown.
        click(R.id.close_iv);
        assertTrue(Device.dialogView(R.id.ad_iv) == null);

        click(R.id.importance_2_add_iv);
        click(R.id.ad_iv);
        device.run(100);
        // Skipping the ad early must leave home on top with the skip toast, not open the editor.
        find(device.top().getWindow().getDecorView(), "跳过").performClick();
        device.run(100);
        assertEquals("完整观看广告，解锁使用功能", toast());
        assertTrue(device.top() instanceof HomeActivity);

        click(R.id.importance_2_add_iv);
        click(R.id.ad_iv);
        // Letting the ad run its full 3500 ms opens the editor with importance 2, the quadrant
        // that was tapped.
        device.run(3500);
        AddNoteActivity add = top(AddNoteActivity.class);
        assertEquals(2, add.getIntent().getIntExtra("importance", -1));
        device.back();

        top(HomeActivity.class);
        click(R.id.importance_2_add_iv);
        // The dialog's VIP option is the other way past the gate.
        click(R.id.vip_iv);
        top(VipActivity.class);
    }

    @Test
    public void comingBackFromTheBackgroundShowsTheForegroundAdButNotAfterAPayTrip() {
        startToHome();
        device.run(3500);
        click(R.id.add_note_iv);
        top(AddNoteActivity.class);
        device.back();
        top(HomeActivity.class);
        // The foreground ad arrives as its own activity, which is destroyed when it ends, and a
        // flash ad then shows over home.
        device.toBackgroundAndBack();
        MediationForegroundActivity ad = top(MediationForegroundActivity.class);
        assertTrue(adShows());
        device.run(3500);
        HomeActivity home = top(HomeActivity.class);
        assertTrue(ad.isDestroyed());
        assertTrue("the background flash ad follows", adShows());
        device.run(3500);

        // After the VIP page opens, a trip to the background and back keeps the VIP page on top
        // and home alive, so no foreground ad is inserted.
        click(R.id.vip_iv);
        top(VipActivity.class);
        device.toBackgroundAndBack();
        device.run(100);
        assertTrue(device.top() instanceof VipActivity);
        assertFalse(home.isFinishing());
    }

    @Test
    public void aVpnGetsTheUserShieldedAndEveryAdOff() {
        // The active network is marked as a VPN transport before the app starts, so the start-up
        // check sees it.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), vpn);
        HomeActivity home = startToHome();
        assertTrue(adsServer.isShielded(deviceId));
        assertTrue(sp().getVpnHttpUp());
        // All three ad switches must be off: SDK init, the flash ad and the exit ad.
        assertFalse(sp().getAdSDKInit() || PrioritySPUtils.getInstance().getFlashAdShow() || sp().getExitAppAdShow());
        assertEquals(View.GONE, home.findViewById(R.id.ad_layout).getVisibility());
    }

    /**
     * EventBus reports an exception thrown inside a subscriber as a SubscriberExceptionEvent
     * rather than failing the test, so those events are collected here.
     */
    private final List<Throwable> subscriberErrors = new ArrayList<>();

    @Subscribe
    public void subscriberExceptionEvent(SubscriberExceptionEvent event) {
        subscriberErrors.add(event.throwable);
    }

    @Test
    public void anInstalledAssignedPackageShieldsTheUserAndTheSplashDropsItsAd() {
        // The base setup resets the EventBus singleton before each test, so this registration does
        // not carry into the next one.
        EventBus.getDefault().register(this);
        PackageInfo monitor = new PackageInfo();
        monitor.packageName = "com.example.monitor";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(monitor);
        sp().setUserAgree(true);
        sp().setGuideIsShow(true);
        SplashActivity splash = device.launch(SplashActivity.class);
        top(HomeActivity.class);
        assertTrue(adsServer.isShielded(deviceId));
        assertEquals(View.GONE, splash.findViewById(R.id.fl_content).getVisibility());
        assertFalse(sp().getAdSDKInit());
        // An empty list shows that no subscriber threw during the shielded start.
        assertEquals(List.of(), subscriberErrors);
    }

    @Test
    public void aFirstStartWhenTheServerHasNoGuidePagesGoesHome() {
        sp().setUserAgree(true);
        device.launch(SplashActivity.class);
        top(HomeActivity.class);
        assertTrue(sp().getGuideIsShow());
    }

    @Test
    public void aSecondTapOnTheConsentLinksIsReported() {
        device.launch(SplashActivity.class);
        device.run(100);
        TextView content = (TextView) view(R.id.tv_content);
        // The consent text's clickable spans are its links; the first two are each tapped once.
        ClickableSpan[] spans = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        spans[0].onClick(content);
        spans[1].onClick(content);
        device.run(500);
        // Each tap may have opened a web page, so back is pressed until none is on top and the
        // consent screen returns.
        while (device.top() instanceof WebActivity) {
            device.back();
        }
        sp().setGuideIsShow(true);
        click(R.id.tv_agree);
        top(HomeActivity.class);
        // The two taps are reported: the flag records the upload and the server lists this device
        // as shielded.
        assertTrue(sp().getShuangDianHttpUp());
        assertTrue(adsServer.isShielded(deviceId));
    }
}
