/*
 * Routes a click on its view to onBackPressed on the FeedbackActivity given at construction,
 * giving the button the activity's own back behaviour.
 */
package ui.listeners;

import android.view.View;

import com.sytenia.shortvideoapp.activity.FeedbackActivity;

public final class FeedbackBackClickListener implements View.OnClickListener {

    public final FeedbackActivity activity;

    public FeedbackBackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
