/*
 * Dismisses the stored dialog and returns true for the back key so it goes no further; any other
 * key returns false.
 */
package ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Dismisses the dialog when the back key is pressed.
 */
public final class PopupBackKeyListener implements DialogInterface.OnKeyListener {
    public final Dialog dialog;

    public PopupBackKeyListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // The action is not examined, so the down and up events of one back press both pass the
        // key check.
        dialog.dismiss();
        return true;
    }
}
