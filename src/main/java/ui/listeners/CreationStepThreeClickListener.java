package ui.listeners;

import android.view.View;

import com.sytenia.shortvideoapp.activity.FullVideoCreationActivity;

/**
 * Each click calls shareToWhatsapp. The view argument is ignored, so any view can trigger it.
 */
public final class CreationStepThreeClickListener implements View.OnClickListener {
    public final FullVideoCreationActivity activity;

    public CreationStepThreeClickListener(FullVideoCreationActivity a) { activity = a; }

    @Override
    public final void onClick(View view) { activity.shareToWhatsapp(); }
}
