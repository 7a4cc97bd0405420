/*
 * Drives VideoActivity's feed against the answers these tests expect: the category and language
 * rows, paging with ad rows, reloads after a tap, the no-network and error dialogs, playback and
 * taps on the player, liking, downloading, sharing and native ads. Results are read from
 * VideoActivity's static categories, languages and videos lists and from the row views. The static
 * lists outlive one activity instance, so each test builds its feed after Host.reset. The helpers
 * dispatch raw touch events, so gestures go through the real detectors.
 */
package com.sytenia.shortvideoapp;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.sytenia.shortvideoapp.activity.MainActivity;
import com.sytenia.shortvideoapp.activity.VideoActivity;
import com.sytenia.shortvideoapp.adapter.VideoAdapter2;
import com.sytenia.shortvideoapp.model.Category;
import com.sytenia.shortvideoapp.model.VideoList_Model;
import com.sytenia.shortvideoapp.util.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The controller is kept from the last feed() call so that a test can pause the same activity
     * later.
     */
    private ActivityController<VideoActivity> controller;

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    private VideoActivity feed() {
        controller = Robolectric.buildActivity(VideoActivity.class).setup();
        VideoActivity feed = controller.get();
        // Tests start only once the activity has built the language adapter and the player they
        // read.
        Host.waitFor(() -> feed.languageAdapter != null && feed.player != null);
        return feed;
    }

    /**
     * Returns null for a position that has no laid-out view, for example a row scrolled off
     * screen.
     */
    private static VideoAdapter2.VideoViewHolder row(VideoActivity feed, int position) {
        return (VideoAdapter2.VideoViewHolder) feed.videoRecycler.findViewHolderForAdapterPosition(position);
    }

    /**
     * Sends a down and an up at the same point, 10 ms apart, stamped with the given time so
     * callers can space taps. Taps 100 ms apart fall inside Android's default 300 ms double-tap
     * window, while 1000 ms apart gives two single taps.
     */
    private static void tap(View view, float x, float y, long at) {
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Touches the RecyclerView itself at the item's centre, not the item view, so the event passes
     * through the list's item touch listeners as a real finger would.
     */
    private static void tapItem(RecyclerView row, int position) {
        View item = row.getLayoutManager().findViewByPosition(position);
        tap(row, item.getLeft() + item.getWidth() / 2f, item.getTop() + item.getHeight() / 2f, SystemClock.uptimeMillis());
    }

    /**
     * Throws NumberFormatException if a shown count is not a plain integer, which fails the test.
     */
    private static int count(String text) {
        return Integer.parseInt(text);
    }

    @Test
    public void feedLoadsBothRowsAndTheFirstPageWithAnAdRowAfterEveryFifthVideo() {
        VideoActivity feed = feed();
        assertEquals(3, VideoActivity.categories.size());
        assertEquals(2, VideoActivity.languages.size());
        assertTrue(VideoActivity.categories.get(0).isSelected());
        // Seven rows: videos at 0 to 4, an ad at 5 after the fifth video, then one more video at
        // 6.
        assertEquals(7, VideoActivity.videos.size());
        for (int i = 0; i < 7; i++) {
            assertEquals(i == 5 ? 1 : 2, VideoActivity.videos.get(i).getViewType());
        }
        assertEquals("Cat jumps into a box", row(feed, 0).description.getText().toString());
    }

    @Test
    public void tappingALanguageOrACategoryReloadsForItAndClearsTheOtherRow() {
        VideoActivity feed = feed();
        // Waits for both language items to be laid out, because tapItem needs their views to find
        // a point to touch.
        Host.waitFor(() -> feed.languageRecycler.getChildCount() == 2);
        tapItem(feed.languageRecycler, 1);
        Host.waitFor(() -> "Dance in the rain".equals(VideoActivity.videos.get(0).getTitle()));
        // Languages and categories share selectedCategoryId: it holds 102 after the second
        // language is tapped and 2 after the second category.
        assertEquals(102, feed.selectedCategoryId);
        assertTrue(VideoActivity.languages.get(1).isSelected());
        for (Category.Datas category : VideoActivity.categories) {
            assertFalse(category.isSelected());
        }
        // the ad counter carries over from the first list: one video after its ad, four here
        assertEquals(1, VideoActivity.videos.get(4).getViewType());

        // Going back to a category keeps only that category selected and clears the language
        // picked before.
        tapItem(feed.categoryRecycler, 1);
        Host.waitFor(() -> feed.selectedCategoryId == 2 && VideoActivity.videos.size() == 2);
        assertTrue(VideoActivity.categories.get(1).isSelected());
        assertFalse(VideoActivity.categories.get(0).isSelected());
        assertFalse(VideoActivity.languages.get(1).isSelected());
    }

    @Test
    public void reachingTheLastRowAppendsTheNextPageOnce() {
        VideoActivity feed = feed();
        // Making row 5 current must not fetch more rows; only reaching the last row, 6, does.
        feed.videoRecycler.scrollToPosition(5);
        Host.waitFor(() -> feed.currentPosition == 5);
        assertEquals(7, VideoActivity.videos.size());
        feed.videoRecycler.scrollToPosition(6);
        // The next page adds rows 7 to 11. After the video at 6, rows 7 to 10 make five videos
        // since the ad at 5, so row 11 is an ad.
        Host.waitFor(() -> VideoActivity.videos.size() == 12);
        assertFalse(feed.isLoadingMore);
        assertEquals("Goat on a trampoline", VideoActivity.videos.get(8).getTitle());
        assertEquals(1, VideoActivity.videos.get(11).getViewType());
        // pageNumber reads 3 after the first page and one appended page.
        assertEquals(3, feed.pageNumber);

        // a page that the server can't give (it has dropped the category) lets paging try again
        feed.selectedCategoryId = 999;
        // Row 11 is now the last row, so reaching it asks for another page with the changed id.
        // pageNumber must still advance to 4, and isLoadingMore must drop back to false.
        feed.videoRecycler.scrollToPosition(11);
        Host.waitFor(() -> feed.pageNumber == 4 && !feed.isLoadingMore);
    }

    @Test
    public void noNetworkShowsTheNoInternetDialogAndTryAgainRetries() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is saved before it is cleared, so it can be restored and the retry
        // can succeed.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        VideoActivity feed = Robolectric.setupActivity(VideoActivity.class);
        // ShadowDialog records each dialog as it is shown, so the latest one is the dialog raised
        // while the activity was set up with no network.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Try again closes the dialog and loads again. The wait then sees the seven-row first page
        // and the category adapter arrive.
        dialog.findViewById(R.id.tryagain).performClick();
        assertFalse(dialog.isShowing());
        Host.waitFor(() -> VideoActivity.videos.size() == 7 && feed.categoryAdapter != null);
    }

    @Test
    public void aServerErrorShowsTheErrorDialog() {
        VideoActivity feed = feed();
        feed.isLoadingVideos = false;
        // 999 is the id the server rejects, as in the paging test, so this load must end in the
        // error dialog.
        feed.loadFirstPage(999);
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message has no id of its own, so the test reaches it as the first child of the Try
        // again button's parent.
        assertEquals("Something went wrong. Please try again later.", ((TextView) ((android.view.ViewGroup) dialog.findViewById(R.id.tryagain).getParent()).getChildAt(0)).getText().toString());
        dialog.findViewById(R.id.tryagain).performClick();
        assertFalse(dialog.isShowing());

        // the feed still loads what is tapped next
        tapItem(feed.categoryRecycler, 1);
        // "Sunset promise" heads category 2's list, so seeing it shows that the error did not stop
        // later loads.
        Host.waitFor(() -> "Sunset promise".equals(VideoActivity.videos.get(0).getTitle()));
    }

    @Test
    public void theVisibleVideoPlaysTapsToggleItAndItsEndMovesOn() {
        VideoActivity feed = feed();
        // One shared player is attached to the playing row's PlayerView. Its media URI equals the
        // row's video_thumb, so that field carries the address the player loads.
        PlayerView playerView = row(feed, 0).itemView.findViewById(R.id.playerview);
        assertEquals(feed.player, playerView.player);
        assertEquals(VideoActivity.videos.get(0).getVideo_thumb(), feed.player.mediaSource.uri.toString());
        assertTrue(feed.player.u0());
        assertEquals(View.GONE, feed.progressBar.getVisibility());

        // Idling first lets the opening playback settle. After playVideo(0), one task shows the
        // progress bar, and a full idle hides it again.
        shadowOf(getMainLooper()).idle();
        feed.playVideo(0);
        shadowOf(getMainLooper()).runOneTask();
        assertEquals(View.VISIBLE, feed.progressBar.getVisibility());
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, feed.progressBar.getVisibility());

        // Taps 1000 ms apart are too far apart to form a double tap, so each is handled as a
        // single tap and the second one undoes the first.
        tap(playerView, 10, 10, SystemClock.uptimeMillis());
        assertFalse(feed.player.u0());
        tap(playerView, 10, 10, SystemClock.uptimeMillis() + 1000);
        assertTrue(feed.player.u0());

        feed.e(true, 4);
        Host.waitFor(() -> feed.currentPosition == 1 && feed.player.u0());
        controller.pause();
        assertFalse(feed.player.u0());
    }

    @Test
    public void aDoubleTapLikesTheVideoOnce() {
        VideoActivity feed = feed();
        VideoList_Model.Datas.Datass video = VideoActivity.videos.get(0);
        // The like count is read before the double tap so the increase can be checked against it.
        int likes = count(video.getVideo_like());
        PlayerView playerView = row(feed, 0).itemView.findViewById(R.id.playerview);
        long at = SystemClock.uptimeMillis();
        // Two taps 100 ms apart form a double tap, which clears likeEnabled. likeVideo is then
        // called directly, and likeEnabled comes back on after its answer.
        tap(playerView, 10, 10, at);
        tap(playerView, 10, 10, at + 100);
        assertFalse(feed.likeEnabled);
        feed.likeVideo(0, video);
        Host.waitFor(() -> feed.likeEnabled);
        // The stored row takes the new count and the liked value "1", and the shown count catches
        // up afterwards, hence the separate wait.
        assertEquals(likes + 1, count(VideoActivity.videos.get(0).getVideo_like()));
        assertEquals("1", VideoActivity.videos.get(0).getLiked());
        Host.waitFor(() -> String.valueOf(likes + 1).equals(row(feed, 0).likeCount.getText().toString()));
        assertTrue(feed.player.u0());
    }

    @Test
    public void downloadSavesTheVideoWithAProgressDialogAndCountsIt() {
        VideoActivity feed = feed();
        VideoAdapter2.VideoViewHolder row = row(feed, 0);
        // The save count is parsed from the row's view, so it must show a plain number.
        int saves = count(row.saveCount.getText().toString());
        row.downloadButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.downlod_txt);
        // The dialog changes while the download runs. Once it reports success, progress reads 100%
        // and the dialog's ad slot shows its native headline.
        Host.waitFor(() -> "Video Downloaded Successfully".equals(message.getText().toString()));
        assertEquals("100%", ((TextView) dialog.findViewById(R.id.download_progress)).getText().toString());
        assertEquals("native-home", ((TextView) dialog.findViewById(R.id.ad_headline)).getText().toString());
        // video1.mp4 in statusDirectory is where the first row's video lands, and it is the same
        // file that the share tests send.
        assertTrue(new File(AppConstants.statusDirectory, "video1.mp4").isFile());
        assertEquals(R.drawable.saved_green, shadowOf(row.downloadButton.getDrawable()).getCreatedFromResId());
        Host.waitFor(() -> count(row.saveCount.getText().toString()) == saves + 1);

        // A second download of the same video is refused with a toast once the file exists.
        row.downloadButton.performClick();
        assertEquals("Already downloaded...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondDownloadIsRefusedAndAFailedOneSaysNetworkError() {
        VideoActivity feed = feed();
        VideoAdapter2.VideoViewHolder row = row(feed, 0);
        // With downloading already true, the click must show the another_download toast and write
        // no file.
        feed.videoAdapter.downloading = true;
        row.downloadButton.performClick();
        assertEquals(app.getString(R.string.another_download), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(AppConstants.statusDirectory, "video1.mp4").exists());

        feed.videoAdapter.downloading = false;
        // Calls downloadAndShare directly with a path the server does not have. downloading must
        // return to false, and the download button must be visible again.
        feed.videoAdapter.downloadAndShare("1", app.getString(R.string.base_url) + "files/missing.mp4", row, 1);
        Host.waitFor(() -> !feed.videoAdapter.downloading);
        assertEquals("network error", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row.downloadButton.getVisibility());
    }

    @Test
    public void whatsAppShareDownloadsFirstAndNeedsWhatsApp() {
        VideoActivity feed = feed();
        VideoAdapter2.VideoViewHolder row = row(feed, 0);
        int shares = count(row.wpShareCount.getText().toString());
        // Without WhatsApp the share still counts, even though the share itself ends in the Not
        // Installed toast.
        row.wpShareButton.performClick();
        Host.waitFor(() -> "Not Installed".equals(ShadowToast.getTextOfLatestToast()));
        Host.waitFor(() -> count(row.wpShareCount.getText().toString()) == shares + 1);

        // Registering a launcher activity for com.whatsapp is what makes WhatsApp count as
        // installed on the second click.
        ResolveInfo whatsapp = new ResolveInfo();
        whatsapp.activityInfo = new ActivityInfo();
        whatsapp.activityInfo.packageName = "com.whatsapp";
        whatsapp.activityInfo.name = "com.whatsapp.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.whatsapp"), whatsapp);
        row.wpShareButton.performClick();
        // The intent is started from the application context, so it is read from the app's shadow.
        // It is a chooser whose inner intent targets com.whatsapp and carries the downloaded file.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("video1.mp4"));
    }

    @Test
    public void shareSendsTheVideoThroughAChooserAndCountsIt() {
        VideoActivity feed = feed();
        VideoAdapter2.VideoViewHolder row = row(feed, 0);
        int shares = count(row.shareCount.getText().toString());
        row.shareButton.performClick();
        Host.waitFor(() -> count(row.shareCount.getText().toString()) == shares + 1);
        // Again started through the application, wrapped in ACTION_CHOOSER, with an mp4 stream of
        // the same downloaded file.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("video1.mp4"));
    }

    @Test
    public void adRowsShowANativeAdAndTheAdsImageOpensThePromoDialog() {
        // Home is set up first so that MainActivity's static adList is filled before the feed
        // starts.
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        Host.waitFor(() -> MainActivity.adList.size() > 0);
        VideoActivity feed = feed();
        feed.videoRecycler.scrollToPosition(5);
        Host.waitFor(() -> row(feed, 5) != null
                && row(feed, 5).itemView.findViewById(R.id.ad_headline) != null);
        // This headline differs from native-home in the download dialog, which tells the two
        // native ads apart.
        assertEquals("native-video-feed", ((TextView) row(feed, 5).itemView.findViewById(R.id.ad_headline)).getText().toString());

        View ads = feed.findViewById(R.id.ads);
        assertEquals(View.VISIBLE, ads.getVisibility());
        // Old dialogs are cleared so that the latest one is the dialog this click opens.
        ShadowAlertDialog.reset();
        ads.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.ads_name)).getText().length() > 0);
        dialog.findViewById(R.id.closead).performClick();
        assertFalse(dialog.isShowing());

        feed.onBackPressed();
        assertTrue(feed.isFinishing());
    }
}
