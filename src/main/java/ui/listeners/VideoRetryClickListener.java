/*
 * Closes the dialog, loads the first page for the id fixed at construction, and only then resets
 * isLoadingMore to false on the activity.
 */
package ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.sytenia.shortvideoapp.activity.VideoActivity;

import java.util.Objects;

public final class VideoRetryClickListener implements View.OnClickListener {
    public final VideoActivity videoActivity;
    public final Dialog dialog;
    public final int videoId;

    public VideoRetryClickListener(VideoActivity activity, Dialog dialog, int videoId) {
        this.videoActivity = activity;
        this.dialog = dialog;
        this.videoId = videoId;
    }

    @Override
    public final void onClick(View view) {
        // Fails with NullPointerException before the dialog is touched if no activity was given.
        Objects.requireNonNull(videoActivity);
        dialog.dismiss();
        videoActivity.loadFirstPage(videoId);
        videoActivity.isLoadingMore = false;
    }
}
