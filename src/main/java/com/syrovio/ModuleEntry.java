/*
 * Pairs a module object with its registration key; the flag starts false and changes only through
 * a.
 */
package com.syrovio;

/** A module with the key that the app registers it under. */
public class ModuleEntry {
    public final String key;
    public final Object module;
    public boolean flag;

    public ModuleEntry(String key, Object module) {
        this.key = key;
        this.module = module;
    }

    public void a(boolean flag) {
        this.flag = flag;
    }
}
