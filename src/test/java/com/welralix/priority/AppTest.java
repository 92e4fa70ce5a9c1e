package com.welralix.priority;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leon.core.utils.Const;
import com.leon.core.utils.SPUtils;
import com.welralix.priority.activity.HomeActivity;
import com.welralix.priority.activity.LoginActivity;
import com.welralix.priority.activity.SplashActivity;
import com.welralix.priority.start.Device;
import com.welralix.priority.utils.ThreadPoolUtils;
import com.welralix.priority.stub.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app under Robolectric against the stub server, one device (and one device id) per test. The app's
 * singletons outlive a test in Robolectric's sandbox, so they are cleared before each.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static final String[] SINGLETONS = {"com.leon.core.utils.SPUtils", "com.leon.core.utils.DBUtils",
            "com.leon.core.utils.HttpUtils", "com.welralix.priority.utils.PrioritySPUtils", "com.leon.core.ad.AdSparkUtils",
            "com.leon.core.ad.AdAppLooperUtils", "com.leon.core.ad.AdChaPingUtils", "com.leon.core.ad.IncentiveAdUtils",
            "org.greenrobot.eventbus.EventBus", "com.welralix.priority.utils.ThreadPoolUtils", "com.tencent.mm.opensdk.openapi.WXPayStandIn", "com.alipay.sdk.app.AliPayStandIn"};

    protected static StubServer server;
    protected Device device;
    protected String deviceId;

    @Before
    public void setUpDevice() throws Exception {
        if (server == null) {
            server = StubServer.start(0, Paths.get("stubs/server/seed.json"));
        }
        for (String name : SINGLETONS) {
            for (Field field : Class.forName(name).getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(null, null);
                } else if (Modifier.isStatic(field.getModifiers()) && field.getType() == boolean.class) {
                    field.setAccessible(true);
                    field.setBoolean(null, false);
                }
            }
        }
        // xUtils keeps the first test's application, and with it that test's database.
        Field app = Class.forName("org.xutils.x$Ext").getDeclaredField("app");
        app.setAccessible(true);
        app.set(null, RuntimeEnvironment.getApplication());
        Const.BASE_URL = server.baseUrl();
        deviceId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        device = new Device();
    }

    @After
    public void closeDatabase() throws Exception {
        // Delayed posts (the add-note defaults) finish here, not in the next test.
        ExecutorService pool = ThreadPoolUtils.getInstance().getExecutor();
        pool.shutdown();
        pool.awaitTermination(10, TimeUnit.SECONDS);
        Field db = Class.forName("com.leon.core.utils.DBUtils").getDeclaredField("db");
        db.setAccessible(true);
        if (db.get(null) != null) {
            ((org.xutils.DbManager) db.get(null)).close();
        }
        EventBus.clearCaches();
    }

    protected SPUtils sp() {
        return SPUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * A returning user (consent given, guide seen) starts the app and reaches HomeActivity.
     */
    protected HomeActivity startToHome() {
        sp().setUserAgree(true);
        sp().setGuideIsShow(true);
        device.launch(SplashActivity.class);
        device.runUntil(() -> device.top() instanceof HomeActivity);
        device.run(4000);
        return (HomeActivity) device.top();
    }

    protected PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * The view with this id on the top activity, else on a shown dialog, else on the shown popup.
     */
    protected View view(int id) {
        View view = device.top().findViewById(id);
        if (view == null) {
            view = Device.dialogView(id);
        }
        if (view == null && popup() != null && popup().isShowing()) {
            view = popup().getContentView().findViewById(id);
        }
        assertTrue("no view " + id + " on " + device.describe(), view != null);
        return view;
    }

    protected void click(int id) {
        assertTrue(view(id).performClick());
        device.run(100);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Logs in from the left menu with the WeChat stand-in (this device's account) and returns home.
     */
    protected HomeActivity login() {
        click(R.id.nick_name_tv);
        top(LoginActivity.class);
        click(R.id.select_iv);
        click(R.id.wechat_login_iv);
        HomeActivity home = top(HomeActivity.class);
        device.run(100);
        return home;
    }

    /**
     * How many items the list holds (its rows on screen may be fewer).
     */
    protected int count(int recyclerViewId) {
        device.run(100);
        return ((RecyclerView) view(recyclerViewId)).getAdapter().getItemCount();
    }

    protected List<View> rows(int recyclerViewId) {
        device.run(100);
        RecyclerView recyclerView = (RecyclerView) view(recyclerViewId);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            rows.add(recyclerView.getChildAt(i));
        }
        return rows;
    }

    /**
     * Taps the first cell showing this day (two digits) in the calendar of the shown popup.
     */
    protected void pickDay(String day) {
        device.run(100);
        RecyclerView days = popup().getContentView().findViewById(R.id.recycler_view);
        for (int i = 0; i < days.getChildCount(); i++) {
            if (((TextView) days.getChildAt(i).findViewById(R.id.day_tv)).getText().toString().equals(day)) {
                days.getChildAt(i).performClick();
                device.run(100);
                return;
            }
        }
        throw new AssertionError("no day " + day);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T top(Class<T> cls) {
        device.runUntil(() -> cls.isInstance(device.top()));
        return (T) device.top();
    }
}
