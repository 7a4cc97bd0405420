package ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.sytenia.shortvideoapp.activity.VideoActivity;
import com.sytenia.shortvideoapp.model.Category;

import java.util.ArrayList;

/**
 * Dismisses the dialog when the back key is pressed.
 */
public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {

    public final Dialog dialog;

    public DialogBackKeyListener(Dialog d) {
        this.dialog = d;
    }

    public final boolean onKey(DialogInterface di, int keyCode, KeyEvent event) {
        Dialog d = this.dialog;
        ArrayList<Category.Datas> cat = VideoActivity.categories;
        // Returning false leaves every other key to the dialog's default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // The event action is not checked, so this runs on both the down and the up of one back
        // press. Returning true consumes it.
        d.dismiss();
        return true;
    }
}
