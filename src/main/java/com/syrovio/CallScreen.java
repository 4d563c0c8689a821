/*
 * Shows the incoming number in its own window on top of other apps. Call b() to put the window up,
 * a() to change its text and close() to take it down.
 */
package com.syrovio;

import android.graphics.PixelFormat;
import android.view.WindowManager;
import android.widget.TextView;

/** The incoming call's window over other apps, showing the number. */
public class CallScreen {
    public final WindowManager windowManager;
    public final TextView view;

    public CallScreen(ArtApplication app, String number) {
        windowManager = app.getSystemService(WindowManager.class);
        view = new TextView(app);
        view.setTextSize(32);
        // White text on an opaque dark blue.
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(0xFF202040);
        a(number);
    }

    public void b() {
        // TYPE_APPLICATION_OVERLAY requires the app to hold the draw-over-other-apps permission.
        // FLAG_NOT_FOCUSABLE sends key input to the window underneath. Calling b() a second time
        // without close() throws, because the view is already attached.
        windowManager.addView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.OPAQUE));
    }

    public void a(String number) {
        view.setText(number);
    }

    public void close() {
        // Valid only after b(); removing a view that was never added throws.
        windowManager.removeView(view);
    }
}
