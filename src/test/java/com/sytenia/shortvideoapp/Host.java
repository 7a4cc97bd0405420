/*
 * Helpers shared by the Robolectric tests. reset brings static app and library state back to a
 * known start and is called from each test class's @Before. settle and waitFor advance the paused
 * main looper in 16 ms frames. follow turns an intent that one activity started into a running
 * activity, and describe flattens a view tree into its visible text.
 */
package com.sytenia.shortvideoapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sytenia.shortvideoapp.activity.MainActivity;
import com.sytenia.shortvideoapp.activity.VideoActivity;
import com.sytenia.shortvideoapp.util.AppConstants;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the host does for the tests and the start: starts the stand-in server, runs the main
 * looper until something has happened, and starts the activity that an intent names.
 */
public final class Host {
    private Host() {
    }

    /**
     * Starts the stand-in server and resets what the app keeps in static fields between runs.
     */
    public static void reset() throws Exception {
        AppServer.start(8089);
        // On a device the public folders lie in the external storage folder; Robolectric keeps
        // them apart.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        // statusDirectory ends in a separator, so file names can be appended to it directly,
        // giving a path under the Downloads folder set just above.
        AppConstants.statusDirectory = downloads + File.separator + SnackVideoApp.getInstance().getString(R.string.saved_directory) + File.separator;
        // Tests may change playStoreUrl, as HomeTest does, so it is restored from the string
        // resource here.
        AppConstants.playStoreUrl = SnackVideoApp.getInstance().getString(R.string.play_store_url);
        // Every home screen fills this static list, so without clearing it the asserted sizes
        // would add up across tests.
        MainActivity.adList.clear();
        // LocalBroadcastManager and FileProvider keep their state for the process: drop what
        // earlier runs left, the receivers of their screens and the folders of their storage.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // With the static instance set to null, the next getInstance builds a fresh manager with
        // no receivers.
        instance.set(null, null);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        VideoActivity.videos.clear();
    }

    /**
     * Lets the screen's animations run to their end, drawing it frame by frame as a device does.
     */
    public static void settle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The activity must already be laid out, because createBitmap throws for a zero width or
        // height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty frames of 16 ms cover 960 ms of looper time, and drawing after each frame lets
        // draw-driven animations advance.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    /**
     * Runs the main looper, a frame at a time, until the condition holds, for at most ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        // The ten-second limit is wall-clock time, not looper time, so work on real background
        // threads gets real time to finish.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // One frame is always idled before the first check, even when the condition already
            // holds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The sleep gives background threads wall time between frames, since advancing the
                // looper's clock does not run them.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts the activity of an intent that an activity has started, as the system would.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with the intent in the message when nothing was started or the intent names
        // another class; getNextStartedActivity also removes the intent it returns.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        }
        // setup runs create, start and resume with that intent, as a system launch would.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /**
     * The text that a screen shows, one visible view a line.
     */
    public static String describe(View view) {
        StringBuilder out = new StringBuilder();
        describe(view, out);
        return out.toString();
    }

    /**
     * Walks depth first in child order; a group that is not visible skips its whole subtree, and
     * empty TextViews add no line. For example, a visible layout holding a TextView "A" and a gone
     * TextView "B" gives "A\n".
     */
    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
