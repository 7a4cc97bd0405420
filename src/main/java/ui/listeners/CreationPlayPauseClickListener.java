/*
 * Binds the full-player button to togglePlayPause. Repeated clicks therefore alternate between the
 * two states, as the tests check with two clicks in a row.
 */
package ui.listeners;

import android.view.View;

import com.sytenia.shortvideoapp.activity.FullVideoCreationActivity;

/**
 * Each click calls togglePlayPause once on the held activity. The clicked view does not matter.
 */
public final class CreationPlayPauseClickListener implements View.OnClickListener {
    public final FullVideoCreationActivity activity;

    public CreationPlayPauseClickListener(FullVideoCreationActivity activity) { this.activity = activity; }

    public final void onClick(View view) { activity.togglePlayPause(); }
}
