/*
 * Converts dp to px using the density of the system resources.
 */
package com.syrovio;

import android.content.res.Resources;

/** Turns dp into px. */
public class DensityUtil {
    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }
}
