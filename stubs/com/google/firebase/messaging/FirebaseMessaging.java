package com.google.firebase.messaging;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Firebase Cloud Messaging (a Google service, not reachable here): keeps the topics subscribed to and completes at once. */
public class FirebaseMessaging {
    public static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    public final Set<String> topics = new HashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Subscribes to the topic. */
    public Task a(String topic) {
        topics.add(topic);
        return new Task();
    }

    public interface OnCompleteListener {
        void onComplete(Task task);
    }

    public static class Task {
        /**
         * Calls the listener at once, on this thread; a real Firebase task calls it later,
         * asynchronously.
         */
        public Task addOnCompleteListener(OnCompleteListener listener) {
            listener.onComplete(this);
            return this;
        }
    }
}
