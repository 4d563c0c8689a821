/*
 * Builds each store and service once, when the application creates its component. The
 * single-letter getters return those instances, so every caller shares one of each. Only
 * SessionStore and RemoteConfig take the application, which is why they are built in the
 * constructor rather than where their fields are declared.
 */
package com.syrovio;

/** The app's stores and services, one instance each. */
public class AppComponent extends BaseComponent {
    public final ReferrerStore referrerStore = new ReferrerStore();
    public final CallSettings callSettings = new CallSettings();
    public final AnalyticsTracker tracker = new AnalyticsTracker();
    public final SettingsStore settingsStore = new SettingsStore();
    public final DataStore dataStore = new DataStore();
    public final DownloadManager downloadManager = new DownloadManager();
    public final SessionStore sessionStore;
    public final RemoteConfig remoteConfig;

    /**
     * Field initializers run before this body. DownloadManager's constructor reads PrefStore.a(),
     * so BaseApplication sets PrefStore.instance before it calls createComponent.
     */
    public AppComponent(ArtApplication app) {
        sessionStore = new SessionStore(app);
        remoteConfig = new RemoteConfig(app);
    }

    public ReferrerStore d() {
        return referrerStore;
    }

    public CallSettings g() {
        return callSettings;
    }

    public AnalyticsTracker i() {
        return tracker;
    }

    public SettingsStore j() {
        return settingsStore;
    }

    public SessionStore k() {
        return sessionStore;
    }

    public DataStore l() {
        return dataStore;
    }

    public DownloadManager m() {
        return downloadManager;
    }

    public RemoteConfig n() {
        return remoteConfig;
    }
}
