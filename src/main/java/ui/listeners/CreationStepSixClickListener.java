package ui.listeners;

import android.view.View;

import com.sytenia.shortvideoapp.activity.FullVideoCreationActivity;

/**
 * Each click calls togglePlayPause once on the held activity. The clicked view does not matter.
 */
public final class CreationStepSixClickListener implements View.OnClickListener {
    public final FullVideoCreationActivity activity;

    public CreationStepSixClickListener(FullVideoCreationActivity act) { activity = act; }

    public final void onClick(View view) { activity.togglePlayPause(); }
}
