/*
 * Holds a single int setting, read by d() and written by a().
 */
package com.syrovio;

/** The call setting. */
public class CallSettings {
    public int value;

    public int d() {
        return value;
    }

    public void a(int setting) {
        value = setting;
    }
}
