/*
 * Exercises My creations and the saved-video player under Robolectric. Files are written into
 * AppConstants.statusDirectory with chosen modification times. The list is checked for visibility
 * and order, and the player for play and pause, share, delete and next. Each test starts from
 * Host.reset and builds its own activities. savedVideoScreen sets both AppConstants.savedPath and
 * the intent extra before setup.
 */
package com.sytenia.shortvideoapp;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.sytenia.shortvideoapp.activity.CreationActivity;
import com.sytenia.shortvideoapp.activity.FullVideoCreationActivity;
import com.sytenia.shortvideoapp.activity.MainActivity;
import com.sytenia.shortvideoapp.util.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    /**
     * Writes a three-byte file, which is enough to be listed although it is not a real video.
     * mkdirs creates the folder on first use, and the modified time is given in milliseconds since
     * the epoch.
     */
    private File saved(String name, long modified) throws Exception {
        File file = new File(AppConstants.statusDirectory, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        file.setLastModified(modified);
        return file;
    }

    /**
     * setup runs create, start and resume, so the player already exists when the controller is
     * returned. Tests that later pause or destroy the screen keep the controller.
     */
    private ActivityController<FullVideoCreationActivity> savedVideoScreen(File file) {
        AppConstants.savedPath = file.getPath();
        Intent intent = new Intent(app, FullVideoCreationActivity.class).putExtra(AppConstants.savedFilePathKey, file.getPath());
        return Robolectric.buildActivity(FullVideoCreationActivity.class, intent).setup();
    }

    private FullVideoCreationActivity savedVideo(File file) {
        return savedVideoScreen(file).get();
    }

    @Test
    public void withNoSavedVideosTheNoDataViewShowsAndClosesTheScreen() {
        // Runs with nothing saved, so the no-data view replaces the list, and a tap on it closes
        // the screen.
        CreationActivity creations = Robolectric.setupActivity(CreationActivity.class);
        assertEquals(View.VISIBLE, creations.noDataLayout.getVisibility());
        assertEquals(View.GONE, creations.videoList.getVisibility());
        creations.noDataLayout.performClick();
        assertTrue(creations.isFinishing());
    }

    @Test
    public void savedVideosShowNewestFirstAndATapOpensOne() throws Exception {
        // opened with none saved; the user saves two and comes back
        ActivityController<CreationActivity> controller = Robolectric.buildActivity(CreationActivity.class).setup();
        CreationActivity creations = controller.get();
        // The two times, 1_000_000_000_000 and 1_700_000_000_000 ms, are far apart, so
        // newest-first must put newer.mp4 at index 0 however the file system rounds times.
        File older = saved("older.mp4", 1_000_000_000_000L);
        File newer = saved("newer.mp4", 1_700_000_000_000L);
        // The files appear only after setup, so the list has to be rebuilt by pause and resume.
        // idle then runs whatever that resume posted to the main looper.
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, creations.videoList.getVisibility());
        assertEquals(View.GONE, creations.noDataLayout.getVisibility());
        assertEquals(newer.getPath(), creations.videoPaths.get(0));
        assertEquals(older.getPath(), creations.videoPaths.get(1));

        // Taps the thumbnail inside the first row, and the intent it starts must carry the newer
        // file's path under savedFilePathKey.
        creations.videoList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_theme_image).performClick();
        Intent open = shadowOf(creations).getNextStartedActivity();
        assertEquals(FullVideoCreationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(newer.getPath(), open.getStringExtra(AppConstants.savedFilePathKey));

        creations.backButton.performClick();
        assertTrue(creations.isFinishing());
    }

    @Test
    public void aSavedVideoPlaysAndTheFullPlayerButtonTogglesIt() throws Exception {
        File file = saved("clip.mp4", 1_700_000_000_000L);
        ActivityController<FullVideoCreationActivity> controller = savedVideoScreen(file);
        FullVideoCreationActivity player = controller.get();
        // Checks that the path from the extra reaches the player unchanged, as a plain path rather
        // than a file URI.
        assertEquals(player.player, player.playerView.player);
        assertEquals(file.getPath(), player.player.mediaSource.uri.toString());
        assertTrue(player.player.u0());
        // The same button pauses and resumes, and the play button becomes visible again while the
        // video is paused.
        player.fullPlayerButton.performClick();
        assertFalse(player.player.u0());
        assertEquals(View.VISIBLE, player.playButton.getVisibility());
        player.fullPlayerButton.performClick();
        assertTrue(player.player.u0());

        // The state field reads 3 after back and an idle looper, and 1 only after destroy, so
        // destroying the activity is what changes it.
        player.onBackPressed();
        assertFalse(player.player.u0());
        assertTrue(player.isFinishing());
        shadowOf(getMainLooper()).idle();
        assertEquals(3, player.player.state);
        controller.destroy();
        assertEquals(1, player.player.state);
    }

    @Test
    public void sharingASavedVideo() throws Exception {
        FullVideoCreationActivity player = savedVideo(saved("clip.mp4", 1_700_000_000_000L));
        // Robolectric's package manager has none of the three apps, so each click ends in the Not
        // Installed toast. Resetting the toasts first ties each check to its own click.
        for (View app : new View[]{player.whatsappButton, player.facebookButton, player.instagramButton}) {
            ShadowToast.reset();
            app.performClick();
            assertEquals("Not Installed", ShadowToast.getTextOfLatestToast());
        }
        player.moreButton.performClick();
        // The More share is wrapped in a chooser. The real send intent is its EXTRA_INTENT,
        // carrying the store link as text and the file as stream.
        Intent send = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(AppConstants.playStoreUrl + this.app.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("clip.mp4"));
    }

    @Test
    public void deleteRemovesTheFileAndNextReturnsHome() throws Exception {
        File file = saved("clip.mp4", 1_700_000_000_000L);
        FullVideoCreationActivity player = savedVideo(file);
        // Delete removes the file at once and closes the player. A second screen is then opened to
        // test next, since this one is already finishing.
        player.deleteButton.performClick();
        assertFalse(file.exists());
        assertTrue(player.isFinishing());

        FullVideoCreationActivity other = savedVideo(saved("other.mp4", 1_700_000_000_000L));
        other.nextLayout.performClick();
        shadowOf(getMainLooper()).idle();
        Intent home = shadowOf(other).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags are masked so that only CLEAR_TOP is checked, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertFalse(other.player.u0());
        assertTrue(other.isFinishing());
    }
}
