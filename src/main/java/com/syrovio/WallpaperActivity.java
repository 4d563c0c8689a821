/*
 * Builds a ThemeWallpaperView from the intent's id and forwards resume, pause and back presses to
 * it. The activity sits in the application's listeners from onCreate to onDestroy, so download
 * messages reach handleMessage. Readiness is checked at creation and again on each finished
 * download of this id.
 */
package com.syrovio;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.artcolor.caller.screen.flash.R;

/**
 * Hosts ThemeWallpaperView for the wallpaper theme id that it is given. Once the theme's files are
 * downloaded, at opening or when their download ends, the screen gets events 0, 2 and 13.
 */
public class WallpaperActivity extends Activity implements Handler.Callback {
    public ThemeWallpaperView screen;
    public long id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is -1 when the extra is missing, and it is passed on to ThemeScreenArgs
        // unchanged.
        id = getIntent().getLongExtra("id", -1);
        screen = new ThemeWallpaperView(this);
        screen.args = new ThemeScreenArgs(id);
        screen.onCreate(savedInstanceState);
        ArtApplication.getInstance().listeners.add(this);
        showReady();
    }

    public void showReady() {
        // Nothing is sent while the theme is not ready; the next matching download message repeats
        // the check.
        if (screen.args.isReady()) {
            screen.sendEvent(0);
            screen.sendEvent(2);
            screen.sendEvent(13);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Only the R.id.nf message for this activity's own theme id triggers the check. The cast
        // assumes that message always carries a VideoDownload.
        if (message.what == R.id.nf && ((VideoDownload) message.obj).c() == id) {
            showReady();
        }
        // Returns false, which per Handler.Callback reports the message as not handled.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        screen.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        screen.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal here keeps the application from calling into a destroyed activity.
        ArtApplication.getInstance().listeners.remove(this);
    }

    @Override
    public void onBackPressed() {
        // The view gets the back press first; the activity closes only when the view returns
        // false.
        if (!screen.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
