/*
 * Exercises the rows of the home screen's left menu: setting switches on their own screens and in
 * the menu itself, the about and feedback screens, the support email link and the rating row.
 * Settings are checked on screen, by the resource a switch ImageView's drawable was made from, and
 * in PrioritySPUtils. Each is then re-read after reopening its screen or relaunching home, so a
 * stored value is told apart from a redrawn icon. Feedback goes to the test server, whose
 * collected feedbacks are counted before and after each submit.
 */
package com.welralix.priority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.leon.core.utils.Const;
import com.welralix.priority.activity.AboutActivity;
import com.welralix.priority.activity.AppCheckActivity;
import com.welralix.priority.activity.FeedbackActivity;
import com.welralix.priority.activity.HomeActivity;
import com.welralix.priority.activity.SoundVibrateActivity;
import com.welralix.priority.activity.SynchronousDataActivity;
import com.welralix.priority.utils.PrioritySPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * The left menu's switches, about, feedback, email and rating.
 */
public class LeftMenuTest extends AppTest {

    /**
     * A switch counts as on only when its drawable was made from R.mipmap.switch_open; any other
     * image counts as off.
     */
    private boolean open(int switchId) {
        return shadowOf(((ImageView) view(switchId)).getDrawable()).getCreatedFromResId() == R.mipmap.switch_open;
    }

    /**
     * Opens the screen from the menu, flips its switch, and checks that reopening shows the stored state.
     */
    private void flip(int rowId, Class<?> screen, int switchId) {
        // The switch must start off, so flip works once per setting. The second visit checks that
        // the screen reads back the stored state rather than keeping its own.
        click(rowId);
        device.runUntil(() -> screen.isInstance(device.top()));
        assertTrue(!open(switchId));
        click(switchId);
        assertTrue(open(switchId));
        click(R.id.back_iv);
        top(HomeActivity.class);
        click(rowId);
        device.runUntil(() -> screen.isInstance(device.top()));
        assertTrue(open(switchId));
        click(R.id.back_iv);
        top(HomeActivity.class);
    }

    @Test
    public void switchesFlipAStoredSettingAndShowIt() {
        startToHome();
        click(R.id.left_menu);
        // After left_menu is clicked, the drawer at the start edge is unlocked.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, ((DrawerLayout) view(R.id.drawer_layout)).getDrawerLockMode(Gravity.START));
        flip(R.id.tbsj_layout, SynchronousDataActivity.class, R.id.switch_iv);
        flip(R.id.syzd_layout, SoundVibrateActivity.class, R.id.vibrate_switch_iv);
        flip(R.id.jc_layout, AppCheckActivity.class, R.id.switch_iv);
        PrioritySPUtils sp = PrioritySPUtils.getInstance();
        // Each of the three screen switches is stored as true.
        assertTrue(sp.getTbsjSwitch() && sp.getVibrate() && sp.getAppCheck());

        // gxh_switch_iv and mrtx_switch_tv flip in place in the menu, without a screen of their
        // own.
        click(R.id.gxh_switch_iv);
        click(R.id.mrtx_switch_tv);
        assertTrue(open(R.id.gxh_switch_iv) && open(R.id.mrtx_switch_tv));
        assertTrue(sp.getGeXingHuaTuiJian() && sp.getMrtxSwitch());
        // Relaunching home rebuilds the menu, which must show both switches as on from storage.
        device.launch(HomeActivity.class);
        device.run(100);
        assertTrue(open(R.id.gxh_switch_iv) && open(R.id.mrtx_switch_tv));
        // A second click on mrtx_switch_tv turns both the icon and the stored value off.
        click(R.id.mrtx_switch_tv);
        assertTrue(!open(R.id.mrtx_switch_tv) && !sp.getMrtxSwitch());
    }

    @Test
    public void aboutShowsTheTitleAndVersion() {
        startToHome();
        click(R.id.gy_layout);
        top(AboutActivity.class);
        assertEquals("关于", text(R.id.title_tv));
        assertEquals("版本 1.0.0", text(R.id.version_tv));
    }

    @Test
    public void feedbackGoesToTheServerAndEmptyContentIsRefused() {
        startToHome();
        click(R.id.fk_layout);
        top(FeedbackActivity.class);
        // The count is taken first, so only feedback sent by this test is measured.
        int before = server.feedbacks().size();
        ((EditText) view(R.id.content_et)).setText("  ");
        click(R.id.submit_tv);
        assertEquals("请输入反馈内容", toast());
        device.run(500);
        assertEquals(before, server.feedbacks().size());

        ((EditText) view(R.id.content_et)).setText("希望支持深色模式");
        // Choosing the problem type sends the type string 问题反馈.
        view(R.id.type_problem_rb).performClick();
        ((EditText) view(R.id.contact_et)).setText("user@example.com");
        click(R.id.submit_tv);
        top(HomeActivity.class);
        assertEquals("反馈成功，感谢您的建议", toast());
        // The newest feedback is the last in the server's list, and it holds the content, type and
        // contact as entered.
        Map<String, String> feedback = server.feedbacks().get(server.feedbacks().size() - 1);
        assertEquals("希望支持深色模式", feedback.get("content"));
        assertEquals("问题反馈", feedback.get("type"));
        assertEquals("user@example.com", feedback.get("contact"));
    }

    @Test
    public void aFailedFeedbackIsShownAndThePageStays() {
        startToHome();
        click(R.id.fk_layout);
        top(FeedbackActivity.class);
        // The base URL is changed only after the screen is open, to a local address the request
        // cannot reach. The submit fails with the network-error toast and the feedback screen
        // stays.
        Const.BASE_URL = "http://127.0.0.1:1";
        ((EditText) view(R.id.content_et)).setText("内容");
        click(R.id.submit_tv);
        device.runUntil(() -> "网络错误".equals(toast()));
        assertTrue(device.top() instanceof FeedbackActivity);
    }

    @Test
    public void theRatingRowIsHiddenOnTheRongyaoChannel() {
        // The CHANNEL metadata of the app's own package is set before home starts, and the menu
        // hides the rating row for this value.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.welralix.priority")
                .applicationInfo.metaData.putString("CHANNEL", "rongyao");
        startToHome();
        assertEquals(View.GONE, view(R.id.pj_layout).getVisibility());
    }

    @Test
    public void emailAndRatingOpenTheirIntents() {
        // A resolver entry for the market details intent is registered before home starts, so the
        // rating row is visible and its intent has an app to open.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.welralix.priority"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.name = "Store";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, store);
        startToHome();
        TextView email = (TextView) view(R.id.email_tv);
        assertEquals("support@priority.example", email.getText().toString());
        // The email text carries exactly one underline span.
        assertEquals(1, ((Spanned) email.getText()).getSpans(0, email.length(), UnderlineSpan.class).length);

        // The email row sends a mailto intent out of the app; it is the first intent recorded in
        // device.outside.
        click(R.id.email_layout);
        assertEquals(Uri.parse("mailto:support@priority.example"), device.outside.get(0).getData());

        assertEquals(View.VISIBLE, view(R.id.pj_layout).getVisibility());
        // The rating row asks for confirmation first. Confirming sends the market intent, recorded
        // second.
        click(R.id.pj_layout);
        click(R.id.confirm_tv);
        assertEquals(market.getData(), device.outside.get(1).getData());
    }
}
