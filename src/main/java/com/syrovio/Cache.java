/*
 * Holds one context for static helpers to use.
 */
package com.syrovio;

import android.content.Context;

/** Keeps the app context for the static helpers. */
public class Cache {
    public static Context context;

    public static void a(Context app) {
        // Keeping the application context instead of the one passed in keeps an Activity from
        // being held for the life of the process.
        context = app.getApplicationContext();
    }
}
