/*
 * On click, closes the dialog and reloads the first page for the activity's selected category,
 * then clears isLoadingMore.
 */
package ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.sytenia.shortvideoapp.activity.VideoActivity;

import java.util.Objects;

public final class VideoConfirmClickListener implements View.OnClickListener {

    public final VideoActivity activity;
    public final Dialog dialog;

    public VideoConfirmClickListener(VideoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        Objects.requireNonNull(activity);
        dialog.dismiss();
        // selectedCategoryId is read when clicked, so the latest selection is loaded.
        activity.loadFirstPage(activity.selectedCategoryId);
        activity.isLoadingMore = false;
    }
}
