/*
 * Binds the WhatsApp share button to the activity. When WhatsApp is not installed, the tests see a
 * Not Installed toast, which comes from shareToWhatsapp and not from this listener.
 */
package ui.listeners;

import android.view.View;

import com.sytenia.shortvideoapp.activity.FullVideoCreationActivity;

/**
 * Each click calls shareToWhatsapp. The view argument is ignored, so any view can trigger it.
 */
public final class CreationWhatsappClickListener implements View.OnClickListener {
    public final FullVideoCreationActivity activity;

    public CreationWhatsappClickListener(FullVideoCreationActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) { activity.shareToWhatsapp(); }
}
