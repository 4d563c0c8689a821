/*
 * Opens the launcher by posting R.id.m3 and building the MainUi it starts, then taps theme buttons
 * by list position. The first, a caller theme, opens Art18, whose first content child applies the
 * theme, logs apply_pro_theme_1 and starts the download of item 1. The fourth, wallpaper 102,
 * starts the download service for 102 and opens WallpaperActivity with id 102.
 */
package com.syrovio;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import com.artcolor.caller.screen.flash.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ThemeTest extends AppCase {
    public MainUi launcher() {
        app.post(R.id.m3);
        ShadowLooper.idleMainLooper();
        // Built from the recorded started intent, so the activity gets the extras the app put
        // there.
        return Robolectric.buildActivity(MainUi.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void callerThemeTapOpensArt18WhichAppliesAndDownloads() {
        Button theme = (Button) launcher().list.getChildAt(0);
        assertEquals("Caller theme 1 (pro)", theme.getText().toString());
        theme.performClick();
        ShadowLooper.idleMainLooper();
        Art18 art18 = Robolectric.buildActivity(Art18.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((ViewGroup) art18.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(logged("apply_pro_theme_1"));
        // The download item id is the theme id.
        assertEquals(1L, shadowOf(app).getNextStartedService().getLongExtra("download_item_id", 0));
    }

    @Test
    public void wallpaperThemeTapDownloadsAndOpensItsScreen() {
        MainUi main = launcher();
        Button theme = (Button) main.list.getChildAt(3);
        assertEquals("Wallpaper 102 (pro)", theme.getText().toString());
        theme.performClick();
        Intent service = shadowOf(app).getNextStartedService();
        // One click both starts the download service and opens the wallpaper screen.
        assertEquals("com.artcolor.caller2.ACTION_SERVICE_VIDEO_DOWNLOAD_REQUEST", service.getAction());
        assertEquals(102L, service.getLongExtra("download_item_id", 0));
        Intent screen = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(102L, screen.getLongExtra("id", 0));
    }
}
