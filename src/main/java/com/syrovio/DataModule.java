/*
 * A module that keeps nothing; its constructor ignores both arguments.
 */
package com.syrovio;

/** The data module. */
public class DataModule {
    public DataModule(ArtApplication app, String key) {
    }
}
