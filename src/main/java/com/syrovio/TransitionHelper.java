/*
 * Removes every child of the container first, so the view becomes its only child.
 */
package com.syrovio;

import android.view.View;
import android.view.ViewGroup;

/** Puts a view in a container in place of what it held. */
public class TransitionHelper {
    public static void showIn(ViewGroup container, View view) {
        container.removeAllViews();
        container.addView(view);
    }
}
