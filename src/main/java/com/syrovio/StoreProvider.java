package com.syrovio;

/** Gives the call settings, the caller settings and the sessions. */
public interface StoreProvider {
    CallSettings k();

    SettingsStore o();

    SessionStore p();
}
