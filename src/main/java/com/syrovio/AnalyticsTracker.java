/*
 * Turns the install referrer and the session state into logged events, each wrapped in a TaskData
 * and handed to the given Session.
 */
package com.syrovio;

import android.content.Context;

/** Reports the referrer and the session state through a Session. */
public class AnalyticsTracker {
    public void a(Context context, Session session, String referrer, long time) {
        // The event carries time as its value; the context argument is not read.
        session.a(new TaskData(DataStore.event("referrer", "install", referrer, time)));
    }

    public void b(Context context, Session session) {
        // The label is the text form of session.b(), and the value is null.
        session.a(new TaskData(DataStore.event("session", "state", String.valueOf(session.b()), null)));
    }
}
