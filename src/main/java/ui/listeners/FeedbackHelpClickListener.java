package ui.listeners;

import android.view.View;

import com.sytenia.shortvideoapp.activity.FeedbackActivity;

public final class FeedbackHelpClickListener implements View.OnClickListener {

    public final FeedbackActivity act_;

    public FeedbackHelpClickListener(FeedbackActivity a) {
        act_ = a;
    }

    @Override
    public final void onClick(View v) {
        // Passes the clicked view along, so onSendClick receives the actual source view.
        act_.onSendClick(v);
    }
}
