/*
 * Reads two device facts, the second supported ABI and the screen's density in dpi.
 */
package com.syrovio;

import android.os.Build;
import android.util.DisplayMetrics;

/** The device's second ABI and its density. */
public class DeviceUtils {
    public static String a() {
        // Returns null on a device that lists only one ABI.
        return Build.SUPPORTED_ABIS.length > 1 ? Build.SUPPORTED_ABIS[1] : null;
    }

    public static int a(DisplayMetrics metrics) {
        return metrics.densityDpi;
    }
}
