package com.syrovio;

import android.view.View;

/** Stand-in for the screens' ad slots (an ad service, not rebuilt here): each slot is an empty view. */
public class ActionModule {
    public ActionModule getViewProvider() {
        return this;
    }

    public void preload(ThemeAction action) {
    }

    public ActionModule get(ThemeAction action) {
        return this;
    }

    public View getView() {
        return new View(Cache.context);
    }
}
