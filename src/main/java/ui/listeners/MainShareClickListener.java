package ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sytenia.shortvideoapp.activity.MainActivity;

import java.util.Objects;

/**
 * Opens the activity's URL in an external viewer.
 */
public final class MainShareClickListener implements View.OnClickListener {

    public final MainActivity actvt;

    public MainShareClickListener(MainActivity m) {
        actvt = m;
    }

    @Override
    public final void onClick(View view) {
        MainActivity m = actvt;
        // Fails with NullPointerException before any intent is built if the listener was created
        // with a null activity.
        Objects.requireNonNull(m);
        try {
            Intent share = new Intent("android.intent.action.VIEW",
                    Uri.parse(m.adUrl));
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            m.startActivity(share);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
