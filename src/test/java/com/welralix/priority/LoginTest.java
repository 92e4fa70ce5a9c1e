/*
 * Covers the agreement pages reached from the consent text, the menu, the login screen and the VIP
 * screen, the WeChat login button with and without consent, and the account screen's logout and
 * log-off. openPage checks that each link loads the matching page from the test server into
 * WebActivity, and that back returns to the screen that asked without a second page opening. Login
 * state is read through sp(). Comparing user ids across logins shows whether logging in again
 * gives the same user or a new one.
 */
package com.welralix.priority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.leon.core.utils.Const;
import com.welralix.priority.activity.AccountActivity;
import com.welralix.priority.activity.AddNoteActivity;
import com.welralix.priority.activity.HomeActivity;
import com.welralix.priority.activity.LoginActivity;
import com.welralix.priority.activity.SplashActivity;
import com.welralix.priority.activity.VipActivity;
import com.welralix.priority.activity.WebActivity;

import org.junit.Test;

/**
 * Agreement pages, WeChat login (stand-in) and the account page.
 */
public class LoginTest extends AppTest {

    /**
     * Opens the agreement page that the click asks for and returns to the screen that asked.
     */
    private void openPage(Runnable click, String page) {
        // The class of the current top screen is kept so the return can be checked by type, since
        // several screens share this helper.
        Class<?> screen = device.top().getClass();
        click.run();
        WebActivity web = top(WebActivity.class);
        // The expected URL is the server base plus /pages/<page>.html, so page user gives
        // /pages/user.html.
        assertEquals(server.baseUrl() + "/pages/" + page + ".html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(R.id.back_iv);
        // After the return, 500 ms more of device time must not bring up another WebActivity, so a
        // link that opens its page twice fails here.
        device.runUntil(() -> screen.isInstance(device.top()));
        device.run(500);
        assertFalse("only the screen that asked opens a page", device.top() instanceof WebActivity);
    }

    @Test
    public void eachAgreementLinkOpensItsPage() {
        device.launch(SplashActivity.class);
        device.run(100);
        // The consent text on the splash screen holds clickable spans: the first opens the user
        // page and the second the privacy page.
        Spanned consent = (Spanned) ((TextView) view(R.id.tv_content)).getText();
        ClickableSpan[] spans = consent.getSpans(0, consent.length(), ClickableSpan.class);
        openPage(() -> spans[0].onClick(view(R.id.tv_content)), "user");
        openPage(() -> spans[1].onClick(view(R.id.tv_content)), "private");
        click(R.id.tv_agree);
        // Marks the guide as already shown, and the next step expects start-up to end on home.
        sp().setGuideIsShow(true);
        top(HomeActivity.class);

        openPage(() -> click(R.id.ys_layout), "private");
        openPage(() -> click(R.id.xy_layout), "user");
        click(R.id.nick_name_tv);
        top(LoginActivity.class);
        openPage(() -> click(R.id.yhxy_tv), "user");
        openPage(() -> click(R.id.yszc_tv), "private");
        // Leaves the login screen for home before opening the VIP screen.
        device.back();
        click(R.id.vip_iv);
        top(VipActivity.class);
        openPage(() -> click(R.id.user_proxy_tv), "user");
        openPage(() -> click(R.id.vip_proxy_tv), "vip");
    }

    @Test
    public void withoutConsentTheWechatButtonOnlyShowsTheToast() {
        startToHome();
        click(R.id.nick_name_tv);
        top(LoginActivity.class);
        // select_iv is not ticked, so the login button only shows the consent toast. The login
        // screen stays and no login is stored.
        click(R.id.wechat_login_iv);
        device.run(500);
        assertEquals("请阅读并同意【隐私政策】、【用户协议】", toast());
        assertTrue(device.top() instanceof LoginActivity);
        assertFalse(sp().getLoginSuccess());
    }

    @Test
    public void loginStoresTheUserAndTheMenuShowsIt() {
        startToHome();
        login();
        assertTrue(sp().getLoginSuccess());
        // A login user id starts with u, unlike the d of a start-up device id. The nick name
        // defaults to one starting with 微信用户, matches the stored user name, and the VIP label
        // reads 待购买VIP.
        assertTrue(sp().getUserId().startsWith("u"));
        assertTrue(text(R.id.nick_name_tv).startsWith("微信用户"));
        assertEquals(sp().getUserName(), text(R.id.nick_name_tv));
        assertEquals("待购买VIP", text(R.id.vip_end_time_tv));
    }

    @Test
    public void aFailedLoginShowsItsMessageAndStays() {
        startToHome();
        click(R.id.nick_name_tv);
        top(LoginActivity.class);
        // Ticks the consent box that the previous test leaves unticked.
        click(R.id.select_iv);
        // Changed after consent is ticked, so only the login request hits the unreachable address
        // and the network-error toast follows.
        Const.BASE_URL = "http://127.0.0.1:1";
        click(R.id.wechat_login_iv);
        device.runUntil(() -> "网络错误".equals(toast()));
        assertTrue(device.top() instanceof LoginActivity);
        assertFalse(sp().getLoginSuccess());
    }

    @Test
    public void aLoggedInUsersNewNoteAlsoGoesToTheServer() {
        startToHome();
        login();
        click(R.id.add_note_iv);
        top(AddNoteActivity.class);
        ((EditText) view(R.id.add_note_et)).setText("同步到服务器");
        click(R.id.add_btn);
        // The new note must reach the server under the logged-in user's id. The wait ends when the
        // server holds exactly one note for that user.
        String userId = sp().getUserId();
        device.runUntil(() -> server.notes(userId).size() == 1);
        assertTrue(server.notes(userId).values().iterator().next().contains("同步到服务器"));
    }

    @Test
    public void logoutEndsTheLoginAndLogoffDeletesTheUser() {
        startToHome();
        login();
        String firstUser = sp().getUserId();
        click(R.id.nick_name_tv);
        top(AccountActivity.class);
        assertEquals(sp().getUserName(), text(R.id.nick_name_tv));
        click(R.id.logout_tv);
        top(HomeActivity.class);
        // Logout resets the nick name to 点击登录 and clears the stored login.
        assertEquals("点击登录", text(R.id.nick_name_tv));
        assertFalse(sp().getLoginSuccess());

        login();
        // Logging in again after logout returns the same user id. After log-off and its confirm,
        // the next login must give a different id.
        assertEquals("the same account is the same user", firstUser, sp().getUserId());
        click(R.id.nick_name_tv);
        top(AccountActivity.class);
        click(R.id.logoff_tv);
        click(R.id.confirm_tv);
        top(HomeActivity.class);
        assertEquals("点击登录", text(R.id.nick_name_tv));
        login();
        assertNotEquals("after log-off the account is a new user", firstUser, sp().getUserId());
    }
}
