/*
 * Exercises the home screen against the local server that Host.reset starts. It covers the
 * promoted-apps list with its drawer and settings entries, the promo dialog, and the hiding of ads
 * when offline or on small screens. It also covers the store-version update prompt,
 * storage-permission routing to the video and creation screens or to the app settings, the drawer
 * and its items, and push messages relayed while home is resumed. Every test starts from reset
 * static state, because MainActivity.adList, AppConstants fields and library singletons outlive a
 * single activity. Asynchronous loads are awaited with Host.waitFor or by advancing the paused
 * main looper.
 */
package com.sytenia.shortvideoapp;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.google.android.gms.ads.AdView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.sytenia.shortvideoapp.activity.CreationActivity;
import com.sytenia.shortvideoapp.activity.FeedbackActivity;
import com.sytenia.shortvideoapp.activity.MainActivity;
import com.sytenia.shortvideoapp.activity.VideoActivity;
import com.sytenia.shortvideoapp.util.AppConstants;
import com.sytenia.shortvideoapp.util.RateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Both storage permissions, in the order the permission results below report them, so each
     * results array has two entries.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Restarts the server and clears static lists so nothing from an earlier test leaks in;
        // the list sizes asserted below depend on this.
        Host.reset();
    }

    private MainActivity loadedHome() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // The settings entry's name is filled only once the promoted apps have arrived, so a
        // non-empty name marks the load as done.
        Host.waitFor(() -> home.adNameSetting.getText().length() > 0);
        return home;
    }

    @Test
    public void homeShowsPromotedAppsAndOpensThem() {
        MainActivity home = loadedHome();
        // currentAdIndex selects which promoted app is shown, so the expected name is read through
        // it rather than fixed.
        String shown = MainActivity.adList.get(home.currentAdIndex).getAds_name();
        assertEquals(shown, home.adNameSetting.getText().toString());
        home.adSettingLayout.performClick();
        assertEquals(MainActivity.adList.get(home.currentAdIndex).getAds_url(), shadowOf(home).getNextStartedActivity().getDataString());

        // Advances main-looper time by one second, after which the drawer entry must also have its
        // text.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(home.adNameText.getText().length() > 0);
        home.drawerAdLayout.performClick();
        assertEquals(home.adUrl, shadowOf(home).getNextStartedActivity().getDataString());
        assertEquals("native-home", ((TextView) home.nativeAdContainer.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void aScreenGoneBeforeTheAppsArriveLeavesOneListAndNoTimer() {
        // the first screen goes (the phone is turned) before its apps arrive
        Robolectric.buildActivity(MainActivity.class).create().destroy();
        // A second screen then loads normally; if the destroyed one still added its apps or kept a
        // timer running, four more seconds would leave extra entries in the list.
        loadedHome();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Two entries, WhatsApp and Photo Frames, when neither is installed.
        assertEquals(2, MainActivity.adList.size());
    }

    @Test
    public void installedAppsAreNotPromoted() {
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Marks com.whatsapp as installed, so the home screen must leave it out, keeping only
        // Photo Frames.
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        loadedHome();
        assertEquals(1, MainActivity.adList.size());
        assertEquals("Photo Frames", MainActivity.adList.get(0).getAds_name());
    }

    @Test
    public void adsImageOpensThePromoDialog() {
        MainActivity home = loadedHome();
        // Clears earlier dialogs so getLatestAlertDialog returns the one this click opens.
        ShadowAlertDialog.reset();
        home.mainAdImage.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        String name = ((TextView) dialog.findViewById(R.id.ads_name)).getText().toString();
        dialog.findViewById(R.id.installbtn).performClick();
        String url = shadowOf(home).getNextStartedActivity().getDataString();
        // Whichever of the two apps the dialog names, the install link must end with that app's
        // package id.
        assertTrue(url.endsWith("=" + ("WhatsApp".equals(name) ? "com.whatsapp" : "com.sytenia.photoframes")));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void offlineHidesTheHouseAdsAndHasNoMoreApps() {
        // A null active network is how the screen is made to see itself as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        for (View view : new View[]{home.adLayout, home.dividerView, home.hotAppLayout, home.adCard}) {
            assertEquals(View.GONE, view.getVisibility());
        }
        // With no apps loaded, the ads image toasts instead of opening the promo dialog.
        home.mainAdImage.performClick();
        assertEquals("No more apps", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerOnlyOnScreensTallerThan1280Pixels() {
        // The default Robolectric device is 470dp tall at mdpi, which is 470 pixels, so no banner
        // is added and its label stays hidden.
        MainActivity small = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.GONE, small.adsText.getVisibility());
        assertEquals(0, small.bannerContainer.getChildCount());

        // 800dp at xxhdpi (3x) is 2400 pixels, which is over 1280, so this screen gets an AdView.
        RuntimeEnvironment.setQualifiers("w360dp-h800dp-xxhdpi");
        MainActivity tall = Robolectric.setupActivity(MainActivity.class);
        assertTrue(tall.bannerContainer.getChildAt(0) instanceof AdView);
    }

    @Test
    public void aNewerStoreVersionOffersTheUpdate() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // The version check runs in the background against the served store page, so the test
        // waits until its dialog appears.
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update available", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the click posted before the started intent is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        // a store page without the version row offers nothing; the check runs on this thread,
        // so whatever it throws fails the test
        ShadowAlertDialog.reset();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The check reads playStoreUrl, so pointing it at another served page gives it a page
        // without the version row; Host.reset restores the URL before the next test.
        AppConstants.playStoreUrl = app.getString(R.string.base_url) + "galaxyprivacypolicy.php?id=";
        Robolectric.setupActivity(MainActivity.class);
        shadowOf(getMainLooper()).idle();
        // No update dialog may appear for such a page.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void storageButtonsOpenTheirScreensOnceGranted() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // The permissions are granted first, yet the click must still record a request with code
        // 100.
        shadowOf(app).grantPermissions(STORAGE);
        home.videoButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        // Robolectric does not answer permission requests itself, so the result is delivered by
        // hand, with 0 (PERMISSION_GRANTED) for both permissions.
        home.onRequestPermissionsResult(100, STORAGE, new int[]{0, 0});
        assertEquals(VideoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.creationButton.performClick();
        // The creation button uses request code 110, and granting it opens CreationActivity.
        assertEquals(110, shadowOf(home).getLastRequestedPermission().requestCode);
        home.onRequestPermissionsResult(110, STORAGE, new int[]{0, 0});
        assertEquals(CreationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedStorageOpensTheSettingsOnlyWhenRefusedForGood() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // With the rationale shown as true, a denial (-1, PERMISSION_DENIED) for either code must
        // start nothing.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        home.onRequestPermissionsResult(100, STORAGE, new int[]{-1, -1});
        home.onRequestPermissionsResult(110, STORAGE, new int[]{-1, -1});
        assertNull(shadowOf(home).getNextStartedActivity());

        // With the rationale false, a denial counts as refused for good, and each code then opens
        // this app's details page in the system settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], false);
        for (int code : new int[]{100, 110}) {
            home.onRequestPermissionsResult(code, STORAGE, new int[]{-1, -1});
            Intent settings = shadowOf(home).getNextStartedActivity();
            assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
            assertEquals("package:" + app.getPackageName(), settings.getDataString());
        }
    }

    @Test
    public void drawerButtonAndBackOpenAndCloseTheDrawer() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.drawerButton.performClick();
        // The drawer moves only as frames are drawn, so settle draws frames before the drawer's
        // state is read.
        Host.settle(home);
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        home.drawerButton.performClick();
        Host.settle(home);
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));

        home.drawerButton.performClick();
        Host.settle(home);
        // Back with the drawer open only closes the drawer; the screen must not finish.
        home.onBackPressed();
        Host.settle(home);
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());
    }

    @Test
    public void drawerItems() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.rateUsLayout.performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        // Rate us opens a RateDialog; rate now opens playStoreUrl plus the package name and closes
        // the dialog.
        assertTrue(rate instanceof RateDialog && rate.isShowing());
        rate.findViewById(R.id.rate_now).performClick();
        assertEquals(AppConstants.playStoreUrl + app.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(rate.isShowing());
        home.rateButton.performClick();
        // rateButton opens the same dialog, and rate later only dismisses it.
        ShadowDialog.getLatestDialog().findViewById(R.id.rate_later).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        home.shareLayout.performClick();
        // Share goes through a chooser, so the store link is read from the wrapped intent.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(AppConstants.playStoreUrl + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        home.feedbackLayout.performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.privacyPolicyLayout.performClick();
        assertEquals(app.getString(R.string.base_url) + "galaxyprivacypolicy.php", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void pushBroadcastsReachHomeWhileItIsInFront() {
        // setup takes the screen through to resumed, the state in which it receives the push
        // broadcasts.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MessagingService service = Robolectric.setupService(MessagingService.class);
        // A new token must subscribe to the global topic and be stored under regId; idle runs what
        // the service posted to the main thread.
        service.onNewToken("token-1");
        shadowOf(getMainLooper()).idle();
        assertTrue(FirebaseMessaging.getInstance().topics.contains("global_shortvideoapp"));
        assertEquals("token-1", app.getSharedPreferences("ah_firebase_shortvideoapp", 0).getString("regId", null));

        // The message entry of the data map becomes the toast text while home is resumed.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("message", "hello")));
        shadowOf(getMainLooper()).idle();
        assertEquals("Push notification: hello", ShadowToast.getTextOfLatestToast());

        // Once home is paused, a message must not toast, so the latest toast is still the first
        // one.
        controller.pause();
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("message", "away")));
        shadowOf(getMainLooper()).idle();
        assertEquals("Push notification: hello", ShadowToast.getTextOfLatestToast());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification posted while home is away must be gone once home resumes.
        notifications.notify(1, new Notification());
        controller.resume();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
