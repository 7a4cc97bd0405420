/*
 * Routes the send button's click to FeedbackActivity.onSendClick, holding the activity in a public
 * final field. Unlike the creation listeners, it forwards the clicked view.
 */
package ui.listeners;

import android.view.View;

import com.sytenia.shortvideoapp.activity.FeedbackActivity;

public final class FeedbackSendClickListener implements View.OnClickListener {

    public final FeedbackActivity activity;

    public FeedbackSendClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Passes the clicked view along, so onSendClick receives the actual source view.
        activity.onSendClick(v);
    }
}
