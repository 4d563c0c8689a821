/*
 * Hands out image requests and keeps one process-wide cache of decoded bitmaps, keyed by the
 * source object, which every ImageRequest reads and fills.
 */
package com.syrovio;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Starts image requests; keeps the decoded images by URL or file. */
public class ImageLoader {
    public static final Map<Object, Bitmap> CACHE = new ConcurrentHashMap<>();

    /**
     * Each call makes a fresh request, and the activity or app argument is not kept.
     */
    public static ImageRequest<Bitmap> with(Activity activity) {
        return new ImageRequest<>();
    }

    public static ImageRequest<Bitmap> withApp(ArtApplication app) {
        return new ImageRequest<>();
    }
}
