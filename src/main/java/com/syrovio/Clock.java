/*
 * Gives one shared source of the current time.
 */
package com.syrovio;

/** The app's clock. */
public class Clock {
    public static final Clock INSTANCE = new Clock();

    public static Clock c() {
        return INSTANCE;
    }

    /** Now, in ms. */
    public long a() {
        // Wall-clock time, so it moves when the user or the network changes the device time.
        return System.currentTimeMillis();
    }
}
