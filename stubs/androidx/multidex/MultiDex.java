package androidx.multidex;

import android.content.Context;

/** Stand-in for androidx.multidex (an AAR from Google's repository, not on this build's class path): the app is one dex here, so install has nothing to load. */
public class MultiDex {
    public static void install(Context context) {
    }
}
