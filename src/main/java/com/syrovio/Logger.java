/*
 * Writes each message to Logcat at info level under one fixed tag.
 */
package com.syrovio;

import android.content.Context;
import android.util.Log;

/** Writes the app's log lines. */
public class Logger {
    public static void a(Context context, String message) {
        Log.i("ArtApplication", message);
    }
}
