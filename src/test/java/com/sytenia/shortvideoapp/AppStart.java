/*
 * Runs as a single Robolectric test. It resolves the launcher activity named in the manifest,
 * creates it with setup, then follows it to the MainActivity it starts. Once Home has filled its
 * ad name setting and shown a dialog, the test prints Home's views and that dialog's title and
 * message. Each wait depends on the step before it, so the order matters.
 */
package com.sytenia.shortvideoapp;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.sytenia.shortvideoapp.activity.MainActivity;
import com.sytenia.shortvideoapp.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: brings up the stand-in server, starts the launcher activity that the manifest names
 * under Robolectric, lets it move on to Home and prints what Home shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Host.reset();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match; if the manifest names no launcher, the test fails here
        // with IndexOutOfBoundsException.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        // The cast requires the launcher to be SplashActivity, otherwise the test fails with
        // ClassCastException.
        SplashActivity splash = (SplashActivity) Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        System.out.println("Started " + info.activityInfo.name);
        Host.waitFor(splash::isFinishing);
        MainActivity home = Host.follow(splash, MainActivity.class);
        // Both conditions are checked together so that the printout shows Home only after its ad
        // name setting is filled and an alert dialog has appeared.
        Host.waitFor(() -> home.adNameSetting.getText().length() > 0 && ShadowAlertDialog.getLatestAlertDialog() != null);
        System.out.println("Home shows:\n" + Host.describe(home.getWindow().getDecorView()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " - " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
    }
}
