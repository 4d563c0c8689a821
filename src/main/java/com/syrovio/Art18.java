/*
 * Reads a CallerTheme from its starting intent and shows it as a single button. A tap hands that
 * theme to ArtApplication.
 */
package com.syrovio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

/** The caller theme screen: shows the theme that it is given and applies it on a tap. */
public class Art18 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry a CallerTheme under EXTRA_KEY_THEME, because the button label
        // dereferences it.
        CallerTheme theme = (CallerTheme) getIntent().getSerializableExtra("EXTRA_KEY_THEME");
        ArtApplication app = ArtApplication.getInstance();
        Button apply = new Button(this);
        apply.setText("Apply caller theme " + theme.getId() + " (" + theme.getType() + ")");
        // Every tap applies the theme and then starts its download, in that order; tapping again
        // repeats both.
        apply.setOnClickListener(v -> {
            app.applyTheme(theme);
            app.startThemeDownload(theme);
        });
        setContentView(apply);
    }
}
