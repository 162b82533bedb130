/*
 * Base for the app's tests: before each test it starts a new local WebService, points the app's
 * static URLs at it and clears the stored user id and email, and after each test it stops that
 * server. Its helpers open the launcher activity, wait on the main looper and read lists as text.
 */
package com.dornelin.voteapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornelin.voteapp.utils.Constants;
import com.dornelin.voteapp.utils.SharePref;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import webservice.WebService;

/**
 * Runs each test against a fresh web-service stand-in, with nobody logged in, on a screen tall
 * enough for every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public abstract class WithServer {
    protected WebService server;
    protected final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = WebService.start();
        // Constants holds static fields, so each test sets them again here; a test that repoints
        // BASE_URL affects only itself.
        Constants.BASE_URL = server.url() + "webservice/";
        Constants.IMAGES_URL = server.url();
        SharePref.getInstance(context).setID(null);
        SharePref.getInstance(context).setEMAIL(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the app the way a launcher does, and lets its first answers arrive. */
    protected Activity launch() throws Exception {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity class comes from the manifest's launch intent, so the tests start whichever
        // screen is marked as the launcher.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        waitFor(() -> rows(activity, R.id.recyclerview).size() > 0);
        return activity;
    }

    /** Runs the main looper until done holds (5 seconds at most), then a little longer for late answers. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Under Robolectric, tasks posted to the main looper run only when idle() is called, so
        // each round sleeps 25 ms and then runs them; 200 rounds make the 5 seconds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
        // These extra 8 rounds, 200 ms in all, run even when done held at once.
        for (int i = 0; i < 8; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Each row of the list as "description yes-count no-count". */
    protected static List<String> rows(Activity activity, int list) {
        RecyclerView view = activity.findViewById(list);
        List<String> rows = new ArrayList<>();
        // Only rows laid out as children are read, so rows off screen would be missing.
        for (int i = 0; i < view.getChildCount(); i++) {
            View row = view.getChildAt(i);
            rows.add(text(row, R.id.description_tv) + " " + text(row, R.id.vote_yes_tv) + " " + text(row, R.id.vote_no_tv));
        }
        return rows;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
