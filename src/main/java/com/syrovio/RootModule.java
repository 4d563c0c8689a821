/*
 * Holds the root module's state: the caller features switch, set through a, and one charging alert
 * whose on flag is set through its own a. l and i both return the app's remote config, typed as a
 * ConfigStore.
 */
package com.syrovio;

/** The root module: the remote config, the caller features switch and the charging alert. */
public class RootModule {
    public final ArtApplication app;
    public final ChargingAlert alert = new ChargingAlert();
    public boolean enabled;

    public RootModule(ArtApplication app, String key) {
        this.app = app;
    }

    public ConfigStore l() {
        return app.getRemoteConfig();
    }

    public ConfigStore i() {
        return l();
    }

    public ChargingAlert getChargingAlert() {
        return alert;
    }

    public void a(boolean enable) {
        enabled = enable;
    }

    /** The charging alert, on once a remote switch turns it on. */
    public static class ChargingAlert {
        public boolean on;

        public void a(boolean turnOn) {
            on = turnOn;
        }
    }
}
