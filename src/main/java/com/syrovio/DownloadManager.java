/*
 * Keeps download states by theme id in a concurrent map. The map is loaded from PrefStore when
 * constructed and written back by save(). DownloadModule updates items from its worker threads and
 * calls save() after each change; a() and a(Map) group items by state and merge them back.
 */
package com.syrovio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The downloads by theme id, saved in PrefStore as "id:state," so that they outlive a restart. */
public class DownloadManager {
    /**
     * Concurrent because DownloadModule's background threads change and save entries.
     */
    public final Map<Long, VideoDownload> items = new ConcurrentHashMap<>();

    public DownloadManager() {
        // An empty preference splits into one empty string, which the check below skips.
        for (String item : PrefStore.a().a("downloads", "").split(",")) {
            if (!item.isEmpty()) {
                String[] f = item.split(":");
                // A malformed entry makes the constructor throw, and the application's
                // createComponent with it.
                items.put(Long.parseLong(f[0]), new VideoDownload(Long.parseLong(f[0]), Integer.parseInt(f[1])));
            }
        }
    }

    public VideoDownload b(long id) {
        return items.get(id);
    }

    /** The downloads grouped by state; the groups 4, 5 and 6 are always there. */
    public HashMap<Integer, List<VideoDownload>> a() {
        HashMap<Integer, List<VideoDownload>> groups = new HashMap<>();
        for (int state = 4; state <= 6; state++) {
            groups.put(state, new ArrayList<>());
        }
        for (VideoDownload item : items.values()) {
            // States other than 4, 5 and 6, such as the 0 given to new entries, get groups of
            // their own only when some item has them.
            groups.computeIfAbsent(item.getState(), state -> new ArrayList<>()).add(item);
        }
        return groups;
    }

    /** Takes the groups back and saves them. */
    public void a(Map<Integer, List<VideoDownload>> groups) {
        // Only adds or replaces entries; an item left out of the groups stays in the map.
        for (List<VideoDownload> group : groups.values()) {
            for (VideoDownload item : group) {
                items.put(item.c(), item);
            }
        }
        save();
    }

    public void save() {
        StringBuilder saved = new StringBuilder();
        for (VideoDownload item : items.values()) {
            // Ids 12 in state 4 and 15 in state 5 save as "12:4,15:5,". The trailing comma is
            // harmless, since the loader skips empty items.
            saved.append(item.c()).append(':').append(item.getState()).append(',');
        }
        PrefStore.a().b("downloads", saved.toString());
    }
}
