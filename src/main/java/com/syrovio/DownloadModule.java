/*
 * Downloads a theme's files for ArtServiceSub. Each request looks the id up as a caller theme
 * first, then as a wallpaper, and builds the URLs to fetch. It marks the item as state 5 and
 * saves, then fetches on a new thread and ends in state 4 or 6. Last, it posts R.id.nf or R.id.nh
 * to the main thread with the item as obj.
 */
package com.syrovio;

import android.content.Intent;
import android.os.Message;

import com.artcolor.caller.screen.flash.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Does the download work for ArtServiceSub: fetches a theme's files (a caller theme's video, a
 * wallpaper theme's home and lock images) with the project's HTTP client into getFilesPath()/dc/dcd.
 */
public class DownloadModule {
    public final ArtApplication app;

    /** Hands the saved downloads, grouped by state, to TaskStatusUpdater. */
    public DownloadModule(ArtApplication app) {
        this.app = app;
        // Runs once, when the module is constructed, and sees the states saved when the app last
        // ran.
        new TaskStatusUpdater(app, new TaskConfig()).a(new TaskData(app.getDownloadManager().a()));
    }

    /** File index of theme id: 0 the video or home image, 1 the lock image. */
    public static File file(long id, int index) {
        // Id 42 with index 1 becomes <filesDir>/dc/dcd/42_1. The file index matches the position
        // in the URL array below.
        return new File(ArtApplication.getInstance().getFilesPath() + "/dc/dcd", id + "_" + index);
    }

    public void a(Intent intent) {
        // An intent with no id uses -1, which creates an entry for -1 in the map below.
        long id = intent.getLongExtra("download_item_id", -1);
        DownloadManager manager = app.getDownloadManager();
        // A first request for an id adds it in state 0 before it is marked as running.
        VideoDownload item = manager.items.computeIfAbsent(id, key -> new VideoDownload(key, 0));
        CallerTheme caller = app.getConfigStore().b(id);
        ThemeItem wallpaper = app.getConfigStore().getTheme(id);
        // A caller theme wins when both lists share the id. The id must name one of the two,
        // because the wallpaper branch dereferences a null. Only the caller video goes through
        // ConfigStore.url; the wallpaper URLs are used as their getters return them.
        String[] urls = caller != null ? new String[]{ConfigStore.url(caller.video)}
                : new String[]{wallpaper.getHomeImageUrl(), wallpaper.getLockImageUrl()};
        // State 5 is saved before the thread starts, so a restart during the fetch still finds the
        // item as running.
        item.a(5);
        manager.save();
        new Thread(() -> {
            // Defaults to success; only the catch below switches it to R.id.nh.
            Message done = Message.obtain(null, R.id.nf, item);
            try {
                for (int i = 0; i < urls.length; i++) {
                    Response response = BaseApplication.http.newCall(new Request(urls[i])).execute();
                    // Any status other than 200, a redirect included, fails the whole download.
                    if (response.code != 200) {
                        throw new IOException("HTTP " + response.code);
                    }
                    // Files.write does not create parent directories, so dc/dcd must already
                    // exist; if it does not, the download fails in state 6. Files written by an
                    // earlier index stay on disk when a later one fails.
                    Files.write(file(id, i).toPath(), response.body);
                }
                item.a(4);
            } catch (IOException | RuntimeException e) {
                item.a(6);
                done.what = R.id.nh;
            }
            // Saving before posting means the message handlers see the final state both in memory
            // and in the preference.
            manager.save();
            app.post(done);
        }).start();
    }
}
