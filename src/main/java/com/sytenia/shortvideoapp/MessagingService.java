/*
 * Relays push callbacks within the process. A new token is saved to private preferences before the
 * registration broadcast goes out, and each message's text is rebroadcast, so only receivers
 * registered with LocalBroadcastManager see either.
 */
package com.sytenia.shortvideoapp;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Stores a new push token and hands pushed messages on to Home as local broadcasts.
 */
public class MessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        // apply writes to disk in the background, but the in-memory value is updated at once, so a
        // receiver of the broadcast below already reads the new regId.
        getApplicationContext().getSharedPreferences("ah_firebase_shortvideoapp", Context.MODE_PRIVATE).edit().putString("regId", token).apply();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete"));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intent intent = new Intent("pushNotification");
        // Only the data payload's "message" key is read, so a push without that key sends a null
        // extra.
        intent.putExtra("message", remoteMessage.getData().get("message"));
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
