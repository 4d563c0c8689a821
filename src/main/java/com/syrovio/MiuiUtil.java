/*
 * Static device checks. b must run before isMiui, which otherwise reports false, and it sets the
 * flag by comparing the manufacturer case-insensitively. a and d query the overlay and runtime
 * permission grants.
 */
package com.syrovio;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/** Device checks: MIUI, drawing over other apps and granted permissions. */
public class MiuiUtil {
    public static boolean miui;

    public static void b(Context context) {
        miui = "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isMiui() {
        return miui;
    }

    public static boolean a(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static boolean d(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
