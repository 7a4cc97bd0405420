/*
 * Hands a click straight to retryLoadCategories on the VideoActivity, passing the dialog captured
 * at construction and the clicked view; the listener does nothing else itself.
 */
package ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.sytenia.shortvideoapp.activity.VideoActivity;

public final class VideoDialogClickListener implements View.OnClickListener {
    public final VideoActivity videoActivity;
    public final Dialog dialog;

    public VideoDialogClickListener(VideoActivity activity, Dialog dialog) {
        this.videoActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        videoActivity.retryLoadCategories(dialog, view);
    }
}
