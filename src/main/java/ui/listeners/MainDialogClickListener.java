package ui.listeners;

import android.view.View;

import com.sytenia.shortvideoapp.activity.MainActivity;
import com.sytenia.shortvideoapp.util.RateDialog;

public final class MainDialogClickListener implements View.OnClickListener {

    public final MainActivity mainActivity;

    public MainDialogClickListener(MainActivity activity2) {
        mainActivity = activity2;
    }

    @Override
    public final void onClick(View view) {
        // Calls closeDrawers() on the drawer first, then builds a new RateDialog with false on every click.
        MainActivity activity2 = mainActivity;
        activity2.drawerLayout.closeDrawers();
        new RateDialog(activity2, false).show();
    }
}
