/*
 * Holds the app's two keys, its tag and a filled flag, each set through a one-line setter.
 */
package com.syrovio;

/** The app's two keys, its "language-country" tag and whether it is filled. */
public class AppInfo {
    public String key;
    public String key2;
    public String locale;
    public boolean filled;

    public void a(String appKey) {
        key = appKey;
    }

    public void b(String appKey2) {
        key2 = appKey2;
    }

    public void f(String tag) {
        locale = tag;
    }

    /**
     * Shares its name with a(String); the argument type decides whether key or filled is set.
     */
    public void a(boolean isFilled) {
        filled = isFilled;
    }
}
