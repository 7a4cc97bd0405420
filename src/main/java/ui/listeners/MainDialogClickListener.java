package ui.listeners;

import android.view.View;

import com.sytenia.shortvideoapp.activity.MainActivity;
import com.sytenia.shortvideoapp.util.RateDialog;

public final class MainDialogClickListener implements View.OnClickListener {

    public final MainActivity mainActivity;

    public MainDialogClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Calls closeDrawers() on the drawer first, then builds a new RateDialog with false on every click.
        mainActivity.drawerLayout.closeDrawers();
        new RateDialog(mainActivity, false).show();
    }
}
