/*
 * Pairs a download module with the key it is registered under.
 */
package com.syrovio;

/** A service module with the key that the app registers it under. */
public class ServiceEntry {
    public final String key;
    public final DownloadModule module;

    public ServiceEntry(String key, DownloadModule module) {
        this.key = key;
        this.module = module;
    }
}
