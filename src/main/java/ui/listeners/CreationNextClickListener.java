/*
 * Wires the next control to navigateToMain. In the tests, that starts MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, pauses the player and finishes the screen.
 */
package ui.listeners;

import android.view.View;

import com.sytenia.shortvideoapp.activity.FullVideoCreationActivity;

/**
 * Each click calls navigateToMain on the activity given at construction. The clicked view plays no
 * part.
 */
public final class CreationNextClickListener implements View.OnClickListener {

    public final FullVideoCreationActivity activity;

    public CreationNextClickListener(FullVideoCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.navigateToMain();
    }
}
