/*
 * Supplies the call settings, caller settings and session stores.
 */
package com.syrovio;

/** Gives the call settings, the caller settings and the sessions. */
public interface StoreProvider {
    CallSettings getCallSettings();

    SettingsStore getSettingsStore();

    SessionStore getSessionStore();
}
