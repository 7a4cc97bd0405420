/*
 * Wires the Instagram share button. What sharing does, including when Instagram is missing, is
 * decided entirely by the activity's shareToInstagram; the listener adds no logic of its own.
 */
package ui.listeners;

import android.view.View;

import com.sytenia.shortvideoapp.activity.FullVideoCreationActivity;

/**
 * Each click calls shareToInstagram again on the same activity instance given at construction.
 */
public final class CreationInstagramClickListener implements View.OnClickListener {

    public final FullVideoCreationActivity activity;

    public CreationInstagramClickListener(FullVideoCreationActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.shareToInstagram();
    }
}
