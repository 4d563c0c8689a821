/*
 * Checks theme downloads end to end. A request makes the app start a service, which runService
 * runs before returning the item for the intent's download_item_id. The tests then wait on the
 * posted finish or stop message, the item's state, the files and the server's recorded requests.
 * They also check the slow-speed event that may be logged after a minute.
 */
package com.syrovio;

import android.content.Intent;

import com.artcolor.caller.screen.flash.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class DownloadTest extends AppCase {
    /** Runs the service with the intent that the app started, as the system would. */
    public VideoDownload runService() {
        // The app only starts the intent; Robolectric records it, and nothing runs until the
        // service is built here.
        Intent intent = shadowOf(app).getNextStartedService();
        Robolectric.buildService(ArtServiceSub.class, intent).create().startCommand(0, 1);
        return app.getDownloadManager().b(intent.getLongExtra("download_item_id", -1));
    }

    @Test
    public void requestFetchesTheThemeFilesThroughTheService() throws Exception {
        app.startWallpaperDownload(app.getConfigStore().getTheme(101));
        VideoDownload item = runService();
        await(() -> posted(R.id.nf));
        assertEquals(4, item.getState());
        assertTrue(DownloadModule.file(101, 0).exists() && DownloadModule.file(101, 1).exists());
        // The trailing space stands for the empty body of the recorded GET.
        assertTrue(requests.contains("/wallpaper/101_lock.png "));
        // Advancing 60 s of looper time lets any slow-download timer fire; a finished download
        // must not log the event.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertFalse(logged("caller_theme_download_speed_slow_101"));
    }

    @Test
    public void failedFetchStopsTheItemIsSlowAndRestoreFetchesAgain() throws Exception {
        // A 404 makes the fetch fail, so the item ends stopped, state 6.
        status = 404;
        app.queueVideoDownload(1);
        VideoDownload item = runService();
        await(() -> posted(R.id.nh));
        assertEquals(6, item.getState());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(logged("caller_theme_download_speed_slow_1"));
        status = 200;
        app.restoreVideoDownload(item);
        // Restoring reuses the same item object rather than a new one.
        assertSame(item, runService());
        await(() -> item.getState() == 4);
    }

    @Test
    public void restartStopsItemsLeftRunning() throws Exception {
        // Stored as id:state pairs: item 2 was left running (5), and after onCreate the pref must
        // read 2:6, stopped.
        PrefStore.a().b("downloads", "2:5,");
        app.onCreate();
        await(() -> PrefStore.a().a("downloads", "").equals("2:6,"));
        assertEquals(6, app.getDownloadManager().b(2).getState());
    }
}
