package ui.listeners;

import android.content.Intent;
import android.view.View;

import com.sytenia.shortvideoapp.activity.FeedbackActivity;
import com.sytenia.shortvideoapp.activity.MainActivity;

public final class MainFeedbackClickListener implements View.OnClickListener {

    public final MainActivity mainActivity;

    public MainFeedbackClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    public final void onClick(View view) {
        MainActivity activity = mainActivity;
        // Calls closeDrawers() on the drawer before starting FeedbackActivity with an explicit intent. Each
        // click starts it again.
        activity.drawerLayout.closeDrawers();
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }
}
