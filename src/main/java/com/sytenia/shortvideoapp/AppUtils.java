/*
 * Clears every notification this app has posted, through the system notification service, and is
 * meant to run each time Home resumes so earlier pushes stop showing.
 */
package com.sytenia.shortvideoapp;

import android.app.NotificationManager;
import android.content.Context;

public class AppUtils {
    /**
     * Called each time Home comes to the front: the app's notifications have been seen, so they
     * are cleared.
     */
    public static void onResume(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }
}
