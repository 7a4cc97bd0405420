/*
 * Reads adUrl from MainActivity when clicked, not when the listener is built, so a URL set later
 * is the one used. Any exception, such as Uri.parse on a null adUrl or no app able to open the
 * link, is caught and only printed.
 */
package ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sytenia.shortvideoapp.activity.MainActivity;

import java.util.Objects;

/**
 * Opens the drawer ad's URL in an external viewer.
 */
public final class MainDrawerAdClickListener implements View.OnClickListener {

    public final MainActivity mainActivity;

    public MainDrawerAdClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Fails with NullPointerException before any intent is built if the listener was created
        // with a null activity.
        Objects.requireNonNull(mainActivity);
        try {
            Intent share = new Intent("android.intent.action.VIEW",
                    Uri.parse(mainActivity.adUrl));
            // NEW_TASK lets the external viewer open in a task of its own.
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainActivity.startActivity(share);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
