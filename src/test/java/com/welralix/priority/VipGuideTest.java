/*
 * Covers the VIP screen's package list and pay-way choice, purchases through WXPayStandIn and
 * AliPayStandIn left unpaid or set to paid, and the first-start guide that leads into the VIP
 * list. The two @Subscribe methods tell the test server that the app's order was paid. They
 * receive events only after EventBus.getDefault().register(this), which only the paid-purchase
 * test calls. Purchases begun while logged out go through login and come back to the screen that
 * started them.
 */
package com.welralix.priority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.AliPayStandIn;
import com.google.gson.JsonParser;
import com.leon.core.event.AliPayOrderEvent;
import com.leon.core.event.WechatPayOrderEvent;
import com.leon.core.utils.Utils;
import com.tencent.mm.opensdk.openapi.WXPayStandIn;
import com.welralix.priority.activity.GuideActivity;
import com.welralix.priority.activity.HomeActivity;
import com.welralix.priority.activity.LoginActivity;
import com.welralix.priority.activity.SplashActivity;
import com.welralix.priority.activity.VipActivity;
import com.welralix.priority.utils.PrioritySPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.LocalDate;
import java.util.List;

/**
 * VIP purchase through the pay stand-ins (unpaid unless a test sets them to paid), and the first-start guide.
 */
public class VipGuideTest extends AppTest {

    /**
     * Resource id the ImageView's drawable was made from, used to tell selected icons from
     * unselected ones.
     */
    private int icon(int id) {
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    private void choosePackage(int index) {
        // Waits for all three packages to load, taps item_layout of the row at index 0 to 2, then
        // gives the selection 100 ms to redraw.
        device.runUntil(() -> count(R.id.vip_rv) == 3);
        rows(R.id.vip_rv).get(index).findViewById(R.id.item_layout).performClick();
        device.run(100);
    }

    private VipActivity openVip() {
        click(R.id.vip_iv);
        return top(VipActivity.class);
    }

    @Test
    public void packagesShowAndTheChoicesSelect() {
        startToHome();
        openVip();
        choosePackage(1);
        List<View> rows = rows(R.id.vip_rv);
        TextView name = rows.get(1).findViewById(R.id.name_tv);
        TextView original = rows.get(1).findViewById(R.id.original_price_tv);
        // Row 1 is the yearly card at 98, with its original price 198 元 struck through. Only the
        // selected row shows zhs_iv and the selected background.
        assertEquals("年卡会员", name.getText().toString());
        assertEquals("98", ((TextView) rows.get(1).findViewById(R.id.price_tv)).getText().toString());
        assertEquals("198 元", original.getText().toString());
        assertTrue((original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.VISIBLE, rows.get(1).findViewById(R.id.zhs_iv).getVisibility());
        assertEquals(View.INVISIBLE, rows.get(0).findViewById(R.id.zhs_iv).getVisibility());
        assertEquals(R.drawable.shape_vip_selected_bg, shadowOf(rows.get(1).findViewById(R.id.item_layout).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.shape_vip_unselect_bg, shadowOf(rows.get(0).findViewById(R.id.item_layout).getBackground()).getCreatedFromResId());

        // WeChat is the pay way selected at first; tapping the Alipay row moves the selected icon
        // there.
        assertEquals(R.mipmap.vip_pay_way_selected, icon(R.id.pay_way_wx_select_iv));
        click(R.id.pay_way_ali_layout);
        assertEquals(R.mipmap.vip_pay_way_selected, icon(R.id.pay_way_ali_select_iv));
        assertEquals(R.mipmap.vip_unselect, icon(R.id.pay_way_wx_select_iv));
    }

    @Test
    public void buyingLoggedOutLogsInThenPaysAndUnpaidStays() {
        startToHome();
        VipActivity vip = openVip();
        choosePackage(1);
        click(R.id.vip_buy_tv);
        // Buying while logged out asks for login. After the login the purchase resumes and, left
        // unpaid, shows the failure toast on the same VipActivity instance; the user is logged in
        // but not VIP.
        assertEquals("请登录账号", toast());
        top(LoginActivity.class);
        click(R.id.select_iv);
        click(R.id.wechat_login_iv);
        device.runUntil(() -> "支付失败".equals(toast()));
        assertTrue(device.top() == vip);
        assertTrue(sp().getLoginSuccess());
        assertFalse(sp().getVip());
    }

    @Test
    public void alipayUnpaidShowsTheFailure() {
        startToHome();
        login();
        openVip();
        choosePackage(0);
        click(R.id.pay_way_ali_layout);
        click(R.id.vip_buy_tv);
        device.runUntil(() -> "支付失败".equals(toast()));
        assertTrue(device.top() instanceof VipActivity);
        assertFalse(sp().getVip());
    }

    /**
     * The pay provider's notice to the server, for the order the app made, as the paid stand-ins pay it.
     */
    @Subscribe
    public void wechatPayOrderEvent(WechatPayOrderEvent event) {
        // The prepayId in the order JSON names the order the server marks as paid.
        server.orderPaid(JsonParser.parseString(event.getWxPayInfo()).getAsJsonObject().get("prepayId").getAsString());
    }

    @Subscribe
    public void aliPayOrderEvent(AliPayOrderEvent event) {
        // Takes out_trade_no from the start of the order string, so out_trade_no=A1&x=y gives A1.
        // A string not in that form is passed on whole.
        server.orderPaid(event.getOderInfo().replaceFirst("^out_trade_no=([^&]+)&.*", "$1"));
    }

    @Test
    public void aPaidStandInShowsSuccessClosesThePageAndMakesTheUserVip() {
        // Only WeChat is set to paid here; Alipay is set before the second purchase.
        WXPayStandIn.paid = true;
        EventBus.getDefault().register(this);
        startToHome();
        // The ad SDK is initialised before buying, so the later wait can see it switch off.
        assertTrue(sp().getAdSDKInit());
        login();
        openVip();
        choosePackage(2);
        click(R.id.vip_buy_tv);
        top(HomeActivity.class);
        assertEquals("支付成功", toast());
        assertTrue(sp().getVip());
        // Package 2 is expected to run 365 days from today, shown as the end date.
        assertEquals(LocalDate.now().plusDays(365).toString(), text(R.id.vip_end_time_tv));
        // Becoming VIP turns off the ad SDK flag and the splash, background and add-note ad flags.
        device.runUntil(() -> !sp().getAdSDKInit());
        assertFalse(PrioritySPUtils.getInstance().getSplashAdShow() || PrioritySPUtils.getInstance().getBackgroundAdShow() || sp().getAddNote5AdShow());

        // A second purchase through Alipay, with the user already VIP, also succeeds and returns
        // to home.
        AliPayStandIn.paid = true;
        openVip();
        choosePackage(2);
        click(R.id.pay_way_ali_layout);
        click(R.id.vip_buy_tv);
        top(HomeActivity.class);
        assertEquals("支付成功", toast());
    }

    @Test
    public void theGuideShowsEachImageThenTheVipPageAndLaterStartsGoHome() {
        // Consent is stored up front, so the splash goes on to the guide without the dialog.
        sp().setUserAgree(true);
        device.launch(SplashActivity.class);
        top(GuideActivity.class);
        // Two guide images are written under the guide image path, and the first is not empty.
        File[] images = new File(Utils.getInstance().getGuideImagePath(RuntimeEnvironment.getApplication())).listFiles();
        assertEquals(2, images.length);
        assertTrue(images[0].length() > 0);
        // Two taps step through both images. The VIP list with three packages then shows inside
        // GuideActivity.
        click(R.id.guide_iv);
        click(R.id.guide_iv);
        device.runUntil(() -> device.top().findViewById(R.id.vip_rv) != null && count(R.id.vip_rv) == 3);

        click(R.id.back_iv);
        top(HomeActivity.class);

        // A later start must reach home and stay, not finishing, with the guide flag still set.
        device.launch(SplashActivity.class);
        device.runUntil(() -> device.top() instanceof HomeActivity && !(device.top().isFinishing()));
        assertTrue(sp().getGuideIsShow());
    }

    @Test
    public void theGuideVipPageResumesThePurchaseAfterLogin() {
        sp().setUserAgree(true);
        device.launch(SplashActivity.class);
        top(GuideActivity.class);
        click(R.id.guide_iv);
        click(R.id.guide_iv);
        choosePackage(1);
        // Buying from the guide's VIP list goes through login. The unpaid purchase then fails and
        // GuideActivity is back on top.
        click(R.id.vip_buy_tv);
        top(LoginActivity.class);
        click(R.id.select_iv);
        click(R.id.wechat_login_iv);
        device.runUntil(() -> "支付失败".equals(toast()));
        assertTrue(device.top() instanceof GuideActivity);
        assertFalse(sp().getVip());
    }
}
