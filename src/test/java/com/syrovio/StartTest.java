/*
 * Checks that the application built from the manifest is the singleton and that getModule returns
 * the same instances as the typed getters. It also checks that the config and subscription set up
 * by the start before the test are present. A later onCreate must keep the first start time and
 * set phoneStateListener only once both READ_PHONE_STATE and CALL_PHONE are granted.
 */
package com.syrovio;

import android.Manifest;

import com.google.firebase.messaging.FirebaseMessaging;
import com.kochava.base.Tracker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppCase {
    @Test
    public void startsFromItsManifestWithItsModules() {
        assertSame(RuntimeEnvironment.getApplication(), ArtApplication.getInstance());
        assertSame(app.getModule("MOD3ULE_KE3Ye"), app.getRootModule());
        assertSame(app.getModule("callodule"), app.getCallerModule());
        assertSame(app.getModule("wallpaper_module"), app.getWallpaperModule());
        assertSame(app.getModule("logger_module"), app.getLoggerModule());
        assertTrue(app.getModule("simple_download") instanceof DownloadModule);
        // ServiceRegistry must name ArtServiceSub, the service the download tests build.
        assertEquals(ArtServiceSub.class.getName(), ServiceRegistry.config.service);
    }

    @Test
    public void laterStartKeepsFirstTimeAndListensWithBothPermissions() {
        long first = PrefStore.a().a("APP_FIRST_START_TIME", 0L);
        // Set by the start that ran before the test, not by the onCreate calls below.
        assertTrue(first > 0);
        assertEquals("YOUR_KOCHAVA_APP_GUID", Tracker.configuration.appGuid);
        assertTrue(FirebaseMessaging.getInstance().topics.contains("packageName"));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        app.onCreate();
        // READ_PHONE_STATE alone does not set up the listener.
        assertNull(app.phoneStateListener);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        app.onCreate();
        assertNotNull(app.phoneStateListener);
        assertEquals(first, PrefStore.a().a("APP_FIRST_START_TIME", 0L));
    }
}
