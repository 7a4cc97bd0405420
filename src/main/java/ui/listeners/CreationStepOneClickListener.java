package ui.listeners;

import android.view.View;

import com.sytenia.shortvideoapp.activity.FullVideoCreationActivity;

/**
 * Each click calls shareToFacebook on the activity given at construction. The clicked view is
 * ignored.
 */
public final class CreationStepOneClickListener implements View.OnClickListener {
    public final FullVideoCreationActivity activity;

    public CreationStepOneClickListener(FullVideoCreationActivity a) { activity = a; }

    public final void onClick(View view) { activity.shareToFacebook(); }
}
