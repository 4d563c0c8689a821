/*
 * b reuses the current session or makes one lazily; c always replaces it with a new session, which
 * later b calls then return.
 */
package com.syrovio;

/** The app's sessions: c() starts one, b() is the current one. */
public class SessionStore {
    public final ArtApplication app;
    public Session session;

    public SessionStore(ArtApplication app) {
        this.app = app;
    }

    public Session c() {
        return session = new Session(app);
    }

    public Session b() {
        return session != null ? session : c();
    }
}
