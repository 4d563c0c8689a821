/*
 * Wraps the private "art" SharedPreferences. The typed getters named a take a default that is
 * returned when the key is missing. The setters named b write through apply, which saves
 * asynchronously. a() and getInstance() return the same static instance, which is null until it is
 * assigned.
 */
package com.syrovio;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's SharedPreferences; BaseApplication sets up the one instance. */
public class PrefStore {
    public static PrefStore instance;
    public final SharedPreferences prefs;

    public PrefStore(Context context) {
        prefs = context.getSharedPreferences("art", Context.MODE_PRIVATE);
    }

    public static PrefStore a() {
        return instance;
    }

    public static PrefStore getInstance() {
        return instance;
    }

    public long a(String key, long value) {
        return prefs.getLong(key, value);
    }

    public int a(String key, int value) {
        return prefs.getInt(key, value);
    }

    public String a(String key, String value) {
        return prefs.getString(key, value);
    }

    /**
     * Reads a long with 0 as the default, so a missing key reads as 0.
     */
    public long c(String key) {
        return a(key, 0L);
    }

    public void b(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void b(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void b(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
