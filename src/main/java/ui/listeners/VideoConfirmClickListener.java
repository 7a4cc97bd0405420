package ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.sytenia.shortvideoapp.activity.VideoActivity;

import java.util.Objects;

public final class VideoConfirmClickListener implements View.OnClickListener {

    public final VideoActivity activity;
    public final Dialog dialog;

    public VideoConfirmClickListener(VideoActivity act, Dialog d2) {
        activity = act;
        dialog = d2;
    }

    public final void onClick(View v) {
        VideoActivity act = activity;
        Dialog d2 = dialog;
        // A null activity throws here, before the dialog is dismissed.
        Objects.requireNonNull(act);
        d2.dismiss();
        act.loadFirstPage(act.selectedCategoryId);
        // Cleared after loadFirstPage returns, so whatever loadFirstPage set this flag to is
        // overwritten with false.
        act.isLoadingMore = false;
    }
}
