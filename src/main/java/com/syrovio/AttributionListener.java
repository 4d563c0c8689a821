/*
 * Forwards each Kochava attribution update to the application's main-thread handler.
 */
package com.syrovio;

import android.os.Message;

import com.artcolor.caller.screen.flash.R;
import com.kochava.base.Tracker;

/** Hands the attribution that Kochava gives to the app as R.id.kj. */
public class AttributionListener implements Tracker.AttributionUpdateListener {
    @Override
    public void onAttributionUpdated(String attribution) {
        // The attribution string travels as the message's obj under R.id.kj.
        ArtApplication.getInstance().post(Message.obtain(null, R.id.kj, attribution));
    }
}
