/*
 * Connects a share button to FullVideoCreationActivity. The activity sits in a public final field,
 * so the listener keeps it referenced for as long as a view holds the listener.
 */
package ui.listeners;

import android.view.View;

import com.sytenia.shortvideoapp.activity.FullVideoCreationActivity;

/**
 * Each click calls shareToFacebook on the activity given at construction. The clicked view is
 * ignored.
 */
public final class CreationFacebookClickListener implements View.OnClickListener {
    public final FullVideoCreationActivity activity;

    public CreationFacebookClickListener(FullVideoCreationActivity activity) { this.activity = activity; }

    public final void onClick(View view) { activity.shareToFacebook(); }
}
