/*
 * Hands every start command to the module registered under "simple_download" and offers no
 * binding.
 */
package com.syrovio;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The app's service: hands each download request and restore to the "simple_download" service. */
public class ArtServiceSub extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ((DownloadModule) ArtApplication.getInstance().getModule("simple_download")).a(intent);
        // If the system kills the process, this service is not restarted, so work that was pending
        // is not redelivered.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
