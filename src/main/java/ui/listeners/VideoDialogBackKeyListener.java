/*
 * Consumes the back key by dismissing the dialog stored at construction rather than the
 * DialogInterface passed in; other keys return false.
 */
package ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Dismisses the dialog when the back key is pressed.
 */
public final class VideoDialogBackKeyListener implements DialogInterface.OnKeyListener {

    public final Dialog dialog;

    public VideoDialogBackKeyListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // The key action is not examined, so down and up events both get here.
        dialog.dismiss();
        return true;
    }
}
