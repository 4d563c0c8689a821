/*
 * Draws the source into a new ARGB bitmap of the same size through a clamped bitmap shader. Only
 * pixels inside a rounded rectangle with the given radius are copied, so the corners stay
 * transparent.
 */
package com.syrovio;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/** Rounds an image's corners with the given radius in px. */
public class RoundedCornersTransform extends CenterCropTransform {
    public final int radius;

    public RoundedCornersTransform(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap a(Bitmap source, int width, int height) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(0, 0, source.getWidth(), source.getHeight(), radius, radius, paint);
        return out;
    }
}
