/*
 * Ties an ArtApplication to a ThemeStateStore that the module creates and owns. The key argument
 * is not kept, and getThemeStore returns the application's remote config rather than a store of
 * the module's own.
 */
package com.syrovio;

/** The wallpaper module: the wallpaper themes and their per-theme state. */
public class WallpaperModule {
    public final ArtApplication app;
    public final ThemeStateStore stateStore = new ThemeStateStore();

    public WallpaperModule(ArtApplication app, String key) {
        this.app = app;
    }

    public ThemeStateStore getAppliedThemeStore() {
        return stateStore;
    }

    public ConfigStore getThemeStore() {
        return app.getRemoteConfig();
    }
}
