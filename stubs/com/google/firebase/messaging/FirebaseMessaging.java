// Stand-in for Firebase Messaging (not served here): records the topics subscribed to; no server is told.
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    public final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * Subscribes to a topic.
     */
    public void j(String topic) {
        // Returns nothing, where the SDK returns a task to await.
        topics.add(topic);
    }
}
