package com.beltavia.client;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Drives the app the way a user and the system do: opens the activities it starts, clicks,
 * runs the main thread and waits (bounded) for the server's answers.
 */
public final class Screens {
    /**
     * Shared by all tests, so closeAll must run after each one or the next test inherits live
     * activities.
     */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private Screens() {
    }

    /** Opens the activity an intent names, as the system would. */
    public static <T extends Activity> T open(Intent intent) throws Exception {
        // The intent must name its component; an implicit intent fails here.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        OPEN.add(controller);
        idle();
        @SuppressWarnings("unchecked") T activity = (T) controller.get();
        return activity;
    }

    /**
     * The activity the app started last (Robolectric hands them out newest first), waiting for
     * one while requests are under way.
     */
    public static Intent next() throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Taking the intent removes it, so each started activity is handed out once.
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null;
            }
        });
        assertNotNull("no activity was started", next[0]);
        return next[0];
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        // Runs what is queued on the main thread, including callbacks posted from background
        // threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // 200 tries of 50 ms make the ten seconds, and the sleep lets request threads progress.
        // When time runs out it returns quietly, so callers check the result themselves.
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
    }

    /** Closes every activity opened here, so the next test starts with none. */
    public static void closeAll() {
        for (ActivityController<?> controller : OPEN) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        OPEN.clear();
    }
}
