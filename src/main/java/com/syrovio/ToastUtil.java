/*
 * Shows the text briefly, using the context kept in Cache.context.
 */
package com.syrovio;

import android.widget.Toast;

/** Shows a short toast. */
public class ToastUtil {
    public static void show(String text) {
        Toast.makeText(Cache.context, text, Toast.LENGTH_SHORT).show();
    }
}
