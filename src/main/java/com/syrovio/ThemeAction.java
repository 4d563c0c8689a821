/*
 * Each constant's key is its name, and a looks up the constant's entry in the app's config store.
 */
package com.syrovio;

/** The remote switches and the screens' ad slots. */
public enum ThemeAction {
    FUNCTION_NEWLY_NOTIFY, FUNCTION_CHARGING, SETTING_THEME, SWITCH_MODE;

    /** The key of its remote item. */
    public String c() {
        return name();
    }

    public ConfigStore.Entry a() {
        return ArtApplication.getInstance().getConfigStore().a(this);
    }
}
