/*
 * Runs the start-up flow as one JUnit test. main hands the class to JUnitCore and turns the
 * outcome into the exit status. The test points the app at a local stub server, then loops: it
 * advances a Device, prints each changed screen and taps what the screen offers.
 */
package com.welralix.priority.start;

import android.provider.Settings;
import android.view.View;

import com.leon.core.utils.Const;
import com.welralix.priority.R;
import com.welralix.priority.activity.GuideActivity;
import com.welralix.priority.activity.HomeActivity;
import com.welralix.priority.activity.SplashActivity;
import com.welralix.priority.stub.StubServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

/**
 * Starts the app (start.sh): the stub server on 127.0.0.1, then SplashActivity under Robolectric, acting as a
 * new user: agrees in the consent dialog, taps through the guide pages and leaves the VIP guide page. It
 * prints each screen it reaches, with its visible texts, until HomeActivity shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) {
        // Going through JUnitCore lets RobolectricTestRunner set up the Android environment that
        // the test needs.
        Result result = new JUnitCore().run(AppLauncher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // BASE_URL comes from the started server, so it must be set before the first activity
        // launches and makes its calls.
        StubServer server = StubServer.start(0, Paths.get("stubs/server/seed.json"));
        Const.BASE_URL = server.baseUrl();
        // Gives the app the same ANDROID_ID on every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
        Device device = new Device();
        device.launch(SplashActivity.class);
        String shown = "";
        // The whole flow gets 60 seconds of real time, after which the error names the last screen
        // printed.
        long deadline = System.currentTimeMillis() + 60_000;
        while (!(device.top() instanceof HomeActivity)) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("HomeActivity not reached; last screen: " + shown);
            }
            // Each pass moves the device clock on by 100 ms, then sleeps 10 ms of real time so
            // background server calls can finish.
            device.run(100);
            Thread.sleep(10);
            String screen = device.describe();
            if (!screen.equals(shown)) {
                System.out.println(screen);
                shown = screen;
            }
            // The consent dialog is checked first, as it can show over any activity. With no
            // dialog, a guide page is tapped on guide_iv, or left through back_iv when only that
            // one is found.
            View agree = Device.dialogView(R.id.tv_agree);
            if (agree != null) {
                agree.performClick();
            } else if (device.top() instanceof GuideActivity) {
                View guide = device.top().findViewById(R.id.guide_iv);
                View back = device.top().findViewById(R.id.back_iv);
                if (guide != null) {
                    guide.performClick();
                } else if (back != null) {
                    back.performClick();
                }
            }
        }
        server.stop();
    }
}
