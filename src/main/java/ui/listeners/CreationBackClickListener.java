/*
 * Routes a click on its view to onBackPressed on the FullVideoCreationActivity, so the button
 * follows the activity's own back handling.
 */
package ui.listeners;

import android.view.View;

import com.sytenia.shortvideoapp.activity.FullVideoCreationActivity;

public final class CreationBackClickListener implements View.OnClickListener {
    public final FullVideoCreationActivity activity;

    public CreationBackClickListener(FullVideoCreationActivity activity) { this.activity = activity; }

    public final void onClick(View view) { activity.onBackPressed(); }
}
