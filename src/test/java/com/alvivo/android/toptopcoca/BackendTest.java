package com.alvivo.android.toptopcoca;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alvivo.android.toptopcoca.utils.UserPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Base of the job tests: a fresh backend stand-in on the port of the server setting for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected BackendServer server;
    protected Context context;
    protected UserPreferences prefs;
    /** Consumer homes opened by the test: their carousel tickers run until the home pauses, which a test may never do. */
    private final List<ConsumidorActivity2> homes = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.startFromSetting();
        context = RuntimeEnvironment.getApplication();
        prefs = new UserPreferences(context);
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) {
                if (a instanceof ConsumidorActivity2) homes.add((ConsumidorActivity2) a);
            }
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override public void onActivityDestroyed(Activity a) {}
        });
    }

    @After
    public void stopBackend() {
        for (ConsumidorActivity2 home : homes) {
            if (home.timer != null) home.timer.cancel();
            if (home.timer2 != null) home.timer2.cancel();
        }
        server.stop();
    }

    /** Runs the main looper until the condition holds: replies arrive on background threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Ana, the seed consumer, as RegistrarseActivity saves her after the country was picked. */
    protected void signInConsumer() {
        prefs.setPais("CRC", "Costa Rica", "₡", "50688887777");
        prefs.saveUserInfo("Ana Consumidora", "ana@correo.example", "101110111", "");
        prefs.saveUserId("1");
    }

    /** Carlos, the seed company user, as LogInActivity saves him. */
    protected void signInCompanyUser() {
        prefs.saveUserInfo("Carlos Vendedor", "carlos@toptop.example", "TOPTOP", "2222", "2");
    }

    /** Waits for the screen the activity starts next and takes it. */
    protected static Intent next(Activity activity) {
        waitFor("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for an alert (not a progress dialog) and gives its message. */
    protected static String alert() {
        waitFor("an alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The message of the latest alert, or "" when there is none (or it has no message). */
    protected static String latestAlert() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        return alert == null || shadowOf(alert).getMessage() == null ? "" : shadowOf(alert).getMessage().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
