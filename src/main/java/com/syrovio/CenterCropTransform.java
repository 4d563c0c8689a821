/*
 * Scales a bitmap uniformly until it covers width by height, centres it and cuts off what
 * overflows.
 */
package com.syrovio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/** Scales an image to cover the view's size and keeps its middle. */
public class CenterCropTransform {
    public Bitmap a(Bitmap source, int width, int height) {
        // A size of zero or less returns the source itself, not a copy.
        if (width <= 0 || height <= 0) {
            return source;
        }
        // The larger ratio makes the image cover both sides. A 200x100 source into 100x100 gives
        // max(0.5, 1) = 1, so the scaled image is 200x100, and the translation is ((100-200)/2, 0)
        // = (-50, 0), which trims 50 px from each side.
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - source.getWidth() * scale) / 2, (height - source.getHeight() * scale) / 2);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
