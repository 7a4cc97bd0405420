/*
 * Consumes the back key by dismissing the stored dialog; other keys return false and get the
 * default handling.
 */
package ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Dismisses the dialog when the back key is pressed.
 */
public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {

    public final Dialog dialog;

    public DialogBackKeyListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // The key action is not checked, so the down and up events of one press both reach
        // dismiss.
        dialog.dismiss();
        return true;
    }
}
