/*
 * Binds the generic share button. The listener holds the activity in a public final field and adds
 * no logic, so any change in behaviour belongs in shareToMore.
 */
package ui.listeners;

import android.view.View;

import com.sytenia.shortvideoapp.activity.FullVideoCreationActivity;

/**
 * Each click calls shareToMore on the activity held since construction. The view is not passed on.
 */
public final class CreationMoreClickListener implements View.OnClickListener {

    public final FullVideoCreationActivity activity;

    public CreationMoreClickListener(FullVideoCreationActivity activity) { this.activity = activity; }

    public final void onClick(View view) {
        activity.shareToMore();
    }
}
