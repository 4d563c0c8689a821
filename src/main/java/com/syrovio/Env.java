/*
 * Tells the app's main process apart from its secondary processes.
 */
package com.syrovio;

import android.app.Application;

/** The process the app runs in. */
public class Env {
    /** True in the app's main process, whose name has no ':' part. */
    public static boolean e() {
        // String.valueOf turns a null process name into "null", which has no ':', so a null counts
        // as the main process. Application.getProcessName needs API 28.
        return !String.valueOf(Application.getProcessName()).contains(":");
    }
}
