/*
 * A solid colour drawable that serves as an image placeholder.
 */
package com.syrovio;

import android.graphics.drawable.ColorDrawable;

/** The colour an ImageView shows until its image is loaded. */
public class ColorPlaceholder extends ColorDrawable {
    public ColorPlaceholder(int color) {
        super(color);
    }
}
