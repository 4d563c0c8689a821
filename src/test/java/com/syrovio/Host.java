/*
 * Two Robolectric shadows used by the tests. Telephony turns the base shadow's null SIM operator
 * name into "". Wallpaper records each bitmap by its which flag in a static map that tests read
 * and must clear themselves.
 */
package com.syrovio;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.telephony.TelephonyManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.HashMap;

/** Where Robolectric, the app's host, falls short of a device. */
public class Host {
    /** It gives a null SIM operator name where a device without a SIM gives "". */
    @Implements(TelephonyManager.class)
    public static class Telephony extends ShadowTelephonyManager {
        @Implementation
        protected String getSimOperatorName() {
            String name = super.getSimOperatorName();
            return name == null ? "" : name;
        }
    }

    /** Its own wallpaper shadow needs a class of SDK 36; this one keeps the bitmap set per flag. */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        /**
         * Static, so it is shared across tests; WallpaperScreenTest clears it before use.
         */
        public static final HashMap<Integer, Bitmap> bitmaps = new HashMap<>();

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect hint, boolean backup, int which) {
            bitmaps.put(which, bitmap);
            return which;
        }
    }
}
