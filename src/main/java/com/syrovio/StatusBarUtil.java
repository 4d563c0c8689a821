/*
 * Sets the given activity's status bar and navigation bar colours, as ARGB ints.
 */
package com.syrovio;

import android.app.Activity;

/** Colours an activity's status and navigation bars. */
public class StatusBarUtil {
    public static void setColor(Activity activity, int statusColor, int navigationColor) {
        activity.getWindow().setStatusBarColor(statusColor);
        activity.getWindow().setNavigationBarColor(navigationColor);
    }
}
