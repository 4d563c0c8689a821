/*
 * Supplies the list of module entries that the app registers by key.
 */
package com.syrovio;

import java.util.ArrayList;

/** Gives the modules that the app registers by key at start. */
public interface ModuleProvider {
    ArrayList<ModuleEntry> getModules();
}
