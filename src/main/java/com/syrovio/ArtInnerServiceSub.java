/*
 * A service that cannot be bound to: onBind returns null, so it only runs when started.
 */
package com.syrovio;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The inner service that ServiceConfig names. */
public class ArtInnerServiceSub extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
