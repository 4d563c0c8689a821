/*
 * Builds the launcher list in code from the config store. Each caller theme gets a button that
 * posts a message carrying its id to the app. Each wallpaper theme gets a button that starts its
 * download and opens the wallpaper screen with the id as the "id" extra. Resuming asks the app to
 * refresh its status.
 */
package com.syrovio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.artcolor.caller.screen.flash.R;

/** The launcher screen: lists the caller and wallpaper themes; a tap opens one. */
public class MainUi extends Activity {
    public static void a(Context context) {
        // NEW_TASK lets this start from a context that is not an activity, such as the
        // application.
        context.startActivity(new Intent(context, MainUi.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArtApplication app = ArtApplication.getInstance();
        // Created before the loops because add appends every button to it.
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (CallerTheme theme : app.getConfigStore().callers) {
            add("Caller theme " + theme.getId() + " (" + theme.getType() + ")", v -> app.post(Message.obtain(null, R.id.mi, theme.getId())));
        }
        for (ThemeItem theme : app.getConfigStore().wallpapers) {
            add("Wallpaper " + theme.getId() + " (" + theme.getPrice() + ")", v -> {
                app.startWallpaperDownload(theme);
                startActivity(new Intent(this, WallpaperActivity.class).putExtra("id", theme.getId()));
            });
        }
        // Wrapped in a ScrollView so that a long theme list can scroll.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    /** Each time the launcher shows, the app reports its state and uploads its events. */
    @Override
    protected void onResume() {
        super.onResume();
        ArtApplication.getInstance().refreshStatus();
    }

    public void add(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        list.addView(button);
    }
}
