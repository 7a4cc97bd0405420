/*
 * Reads drawerLayout from MainActivity at click time, so the activity must have set that field
 * before any click. The shared text is the store URL from AppConstants followed by this app's
 * package name, and the chooser lets the user pick where it goes.
 */
package ui.listeners;

import android.content.Intent;
import android.view.View;

import com.sytenia.shortvideoapp.activity.MainActivity;
import com.sytenia.shortvideoapp.util.AppConstants;

public final class MainShareAppClickListener implements View.OnClickListener {

    public final MainActivity mainActivity;

    public MainShareAppClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Closes the drawer, then shares this app's store link through a chooser.
        mainActivity.drawerLayout.closeDrawers();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, AppConstants.playStoreUrl + mainActivity.getPackageName());
        mainActivity.startActivity(Intent.createChooser(share, "Share via"));
    }
}
