package com.welralix.priority.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Does the device's part under Robolectric, which starts no activity by itself: it launches each activity the
 * app starts, keeps the back stack, finishes and resumes, hands results back, and runs the main looper while
 * the app's background work (server calls) goes on. Used by AppLauncher and by the tests.
 */
public class Device {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Set when the app sent the user to the launcher (home screen).
     */
    public boolean atLauncher;
    /**
     * Intents the app sent outside itself (mail, market).
     */
    public final List<Intent> outside = new ArrayList<>();

    public <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // As on a device, the new activity starts before the one below it stops.
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : topController();
        if (below != null) {
            below.pause();
        }
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        stack.add(controller);
        controller.setup();
        if (below != null) {
            below.stop();
        }
        return controller.get();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private ActivityController<? extends Activity> topController() {
        return stack.get(stack.size() - 1);
    }

    /**
     * Runs the main looper for the given time of the device's clock, then handles what the app started and
     * finished meanwhile.
     */
    public void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /**
     * Runs the main looper, waiting in real time for background work, until the condition holds.
     */
    public void runUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out on " + describe());
            }
            run(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Launches the activities the app started and drops the finished ones, until nothing changes.
     */
    @SuppressWarnings("unchecked")
    private void settle() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                changed = true;
                ComponentName component = intent.getComponent();
                if (component == null && intent.hasCategory(Intent.CATEGORY_HOME)) {
                    atLauncher = true;
                } else if (component == null) {
                    outside.add(intent);
                } else {
                    try {
                        launch((Class<Activity>) Class.forName(component.getClassName()), intent);
                    } catch (ClassNotFoundException e) {
                        throw new AssertionError(e);
                    }
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (activity.isFinishing() && !activity.isDestroyed()) {
                    changed = true;
                    finish(i);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void finish(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        Activity activity = controller.get();
        if (index < stack.size() || stack.isEmpty()) {
            controller.pause().stop().destroy();
            return;
        }
        controller.pause();
        try {
            shadowOf(top()).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        } catch (RuntimeException notForResult) {
            // The activity was not started for a result.
        }
        topController().restart().resume();
        controller.stop().destroy();
    }

    /**
     * The user leaves the app (home key) and later comes back to it.
     */
    public void toBackgroundAndBack() {
        topController().pause().stop();
        topController().restart().resume();
        settle();
    }

    /**
     * The back key on the top activity.
     */
    public void back() {
        top().onBackPressed();
        settle();
    }

    /**
     * The top activity's name and the texts that show on it and on its shown dialogs.
     */
    public String describe() {
        Activity top = top();
        if (top == null) {
            return "(no activity)";
        }
        StringBuilder screen = new StringBuilder(top.getClass().getSimpleName()).append(":");
        texts(top.getWindow().getDecorView(), screen);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                screen.append(" | dialog:");
                texts(dialog.getWindow().getDecorView(), screen);
            }
        }
        return screen.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append("]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * The view with this id on the last shown dialog that holds one, or null.
     */
    public static View dialogView(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i).findViewById(id);
            }
        }
        return null;
    }
}
