/*
 * Opens WallpaperActivity for a theme after requesting its download and running the service, then
 * drives the screen through its views. A free theme is applied, set as the lock and home
 * wallpaper, and swapped, and back presses close the swap panel. A locked pro theme unlocks
 * through screen events 6, 4 and 7 and is added to the selected sets.
 */
package com.syrovio;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.artcolor.caller.screen.flash.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class WallpaperScreenTest extends AppCase {
    public WallpaperActivity open(long id) {
        ShadowChoreographer.setPaused(true);
        app.startWallpaperDownload(app.getConfigStore().getTheme(id));
        Robolectric.buildService(ArtServiceSub.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // The activity is built right after startCommand, while the download may still run;
        // showReady then sends its events when R.id.nf arrives.
        return Robolectric.buildActivity(WallpaperActivity.class, new Intent().putExtra("id", id)).setup().get();
    }

    public boolean loaded(View view) {
        // An ImageView counts as loaded once its drawable is a BitmapDrawable.
        return ((ImageView) view).getDrawable() instanceof BitmapDrawable;
    }

    @Test
    public void opensWhenDownloadedAppliesAndSwitches() throws Exception {
        // The shadow's map is static, so bitmaps from earlier tests are cleared first.
        Host.Wallpaper.bitmaps.clear();
        WallpaperActivity screen = open(101);
        await(() -> screen.findViewById(R.id.cm).getVisibility() == View.VISIBLE);
        await(() -> loaded(screen.findViewById(R.id.fk)) && loaded(screen.findViewById(R.id.fn)) && loaded(screen.findViewById(R.id.pv)));
        screen.findViewById(R.id.cm).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ie).getVisibility());
        assertEquals(101, app.getThemeStateStore().getAppliedTheme());
        assertTrue(logged("apply_theme") && PrefStore.a().prefs.getBoolean("apply_wallpaper", false));
        // Applying sets both the lock and the home (system) wallpaper.
        await(() -> Host.Wallpaper.bitmaps.get(WallpaperManager.FLAG_LOCK) != null && Host.Wallpaper.bitmaps.get(WallpaperManager.FLAG_SYSTEM) != null);
        Bitmap lock = Host.Wallpaper.bitmaps.get(WallpaperManager.FLAG_LOCK);
        await(() -> screen.findViewById(R.id.r0).getVisibility() == View.VISIBLE);
        assertEquals("Applied", ((TextView) screen.findViewById(R.id.cm)).getText().toString());
        screen.findViewById(R.id.ha).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ij).getVisibility());
        assertTrue(app.getThemeStateStore().isSwapped(101));
        // After the swap, the system wallpaper is the same bitmap object that was set for the lock
        // screen.
        await(() -> Host.Wallpaper.bitmaps.get(WallpaperManager.FLAG_SYSTEM) == lock);
        // The first back press, while the step view animates, is consumed and leaves the panel
        // visible. The second, after the animation stops, hides it. Both return true, so the
        // activity stays open.
        assertTrue(screen.screen.onBackPressed());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ij).getVisibility());
        await(() -> !((StepView) screen.findViewById(R.id.rw)).isAnimating());
        assertTrue(screen.screen.onBackPressed());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ij).getVisibility());
    }

    @Test
    public void lockedProThemeUnlocksOnPurchaseEvents() throws Exception {
        WallpaperActivity screen = open(102);
        await(() -> screen.findViewById(R.id.ha).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.i2).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.cm).getVisibility());
        // Events go straight to the view: 6 enables R.id.cn and 4 shows the Unlocked toast. 7
        // unlocks theme 102, stores unlocked_102 as 1, shows R.id.cm in place of R.id.i2, and adds
        // 102 to the first selected set.
        screen.screen.sendEvent(6);
        assertTrue(screen.findViewById(R.id.cn).isEnabled());
        screen.screen.sendEvent(4);
        assertEquals("Unlocked", ShadowToast.getTextOfLatestToast());
        screen.screen.sendEvent(7);
        assertFalse(app.getConfigStore().getTheme(102).isLocked());
        assertEquals(1, PrefStore.a().a("unlocked_102", 0));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cm).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.i2).getVisibility());
        assertTrue(app.getConfigStore().getSelectedSets().get(0).contains("102"));
        // R.id.g1 finishes the activity.
        screen.findViewById(R.id.g1).performClick();
        assertTrue(screen.isFinishing());
    }
}
