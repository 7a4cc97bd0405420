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
        // Calls closeDrawers() on the drawer before starting FeedbackActivity with an explicit intent. Each
        // click starts it again.
        mainActivity.drawerLayout.closeDrawers();
        mainActivity.startActivity(new Intent(mainActivity, FeedbackActivity.class));
    }
}
