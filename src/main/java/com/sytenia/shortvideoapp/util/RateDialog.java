/*
 * Builds the rating dialog from rate_dialog and wires its two buttons in the constructor. The
 * cancelable flag decides whether back or a touch outside may close it. The Rate link is
 * AppConstants.playStoreUrl with this app's package name appended.
 */
package com.sytenia.shortvideoapp.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sytenia.shortvideoapp.R;

/**
 * Asks for a rating. Rate opens this app's store listing; Later closes the dialog.
 */
public class RateDialog extends Dialog {

    public RateDialog(final Activity activity, boolean cancelable) {
        super(activity);
        // requestWindowFeature must come before setContentView, because Android throws if a window
        // feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rate_dialog);
        setCancelable(cancelable);
        TextView rateButton = findViewById(R.id.rate_now);
        TextView laterButton = findViewById(R.id.rate_later);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first means the dialog is not still showing when the user comes back
                // from the store.
                dismiss();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.playStoreUrl + activity.getPackageName())));
            }
        });
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
