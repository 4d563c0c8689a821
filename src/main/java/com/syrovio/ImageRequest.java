/*
 * Collects a source, a placeholder and transforms through chained setters, then loads on a new
 * thread for each call. A cache hit is reused; otherwise the file is read or a GET is issued, and
 * the bytes are decoded and cached. Each transform then runs in order on the previous result, and
 * the final bitmap is posted to the main looper. Any failure is printed, and the callback never
 * runs.
 */
package com.syrovio;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

/**
 * Loads an image from a URL, with the project's HTTP client, or from a file, off the main thread,
 * transforms it and hands it to an ImageView or a BitmapTarget on the main thread.
 */
public class ImageRequest<T> {
    public Object source;
    public ColorPlaceholder placeholder;
    public CenterCropTransform[] transforms = {};
    public boolean cache = true;

    public ImageRequest<T> load(Object urlOrFile) {
        source = urlOrFile;
        return this;
    }

    public ImageRequest<T> apply(ColorPlaceholder colorPlaceholder) {
        placeholder = colorPlaceholder;
        return this;
    }

    public ImageRequest<T> transform(CenterCropTransform... transformations) {
        transforms = transformations;
        return this;
    }

    public ImageRequest<T> skipCache() {
        cache = false;
        return this;
    }

    public ImageRequest<T> asBitmap() {
        return this;
    }

    public void into(ImageView view) {
        if (placeholder != null) {
            // Shown at once on the calling thread, before the fetch starts.
            view.setImageDrawable(placeholder);
        }
        fetch(view, view::setImageBitmap);
    }

    public void into(BitmapTarget<T> target) {
        // No view is given, and the transition argument is always null.
        fetch(null, bitmap -> target.onResourceReady((T) bitmap, null));
    }

    public void fetch(ImageView view, Consumer<Bitmap> done) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // skipCache only skips this lookup; the decoded bitmap is still stored below.
                Bitmap bitmap = cache ? ImageLoader.CACHE.get(source) : null;
                if (bitmap == null) {
                    // Any source that is not a File is cast to String and fetched as a URL.
                    byte[] data = source instanceof File ? Files.readAllBytes(((File) source).toPath())
                            : BaseApplication.http.newCall(new Request((String) source)).execute().body;
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    ImageLoader.CACHE.put(source, bitmap);
                }
                for (CenterCropTransform transform : transforms) {
                    bitmap = transform.a(bitmap, view.getWidth(), view.getHeight());
                }
                // A final copy, because the lambda cannot capture the reassigned variable.
                Bitmap image = bitmap;
                main.post(() -> done.accept(image));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
