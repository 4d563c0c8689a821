/*
 * Holds a remote switch's period in hours and its enabled state, read back through f and k.
 */
package com.syrovio;

/** A remote switch: its period in hours and whether it is enabled. */
public class RemoteItem {
    public float hours;
    public boolean enabled;

    public RemoteItem(float hours, boolean enabled) {
        this.hours = hours;
        this.enabled = enabled;
    }

    public float f() {
        return hours;
    }

    public boolean k() {
        return enabled;
    }
}
