/*
 * Reads themes.txt a single time, in the constructor, into a map of remote items and lists of
 * caller and wallpaper themes. Lookups later scan these in memory. selected holds one set for each
 * wallpaper category index, grown as categories appear. url() resolves relative paths against
 * PrefStore's base_url.
 */
package com.syrovio;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The data that ships in assets/themes.txt, a record a line: "remote KEY HOURS ENABLED",
 * "caller ID TYPE VIDEO" and "wallpaper ID CATEGORY PRICE LOCKED HOME LOCK". Paths resolve
 * against the base_url setting.
 */
public class ConfigStore {
    /**
     * Keyed by the remote line's KEY; a later line with the same key replaces the earlier one.
     */
    public final HashMap<String, RemoteItem> items = new HashMap<>();
    public final ArrayList<CallerTheme> callers = new ArrayList<>();
    public final ArrayList<ThemeItem> wallpapers = new ArrayList<>();
    /**
     * Indexed by category number, so selected.get(c) exists for every category c seen in the file.
     */
    public final ArrayList<HashSet<String>> selected = new ArrayList<>();

    public ConfigStore(Context context) {
        // A missing or unreadable asset makes the constructor throw IllegalStateException.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("themes.txt")))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // Fields are split on single spaces, so no value may contain a space. A line with
                // too few fields throws ArrayIndexOutOfBoundsException, and a line with an unknown
                // first word is ignored.
                String[] f = line.split(" ");
                if (f[0].equals("remote")) {
                    // parseBoolean gives true only for "true", in any case; anything else is
                    // false.
                    items.put(f[1], new RemoteItem(Float.parseFloat(f[2]), Boolean.parseBoolean(f[3])));
                } else if (f[0].equals("caller")) {
                    callers.add(new CallerTheme(Long.parseLong(f[1]), f[2], f[3]));
                } else if (f[0].equals("wallpaper")) {
                    int category = Integer.parseInt(f[2]);
                    wallpapers.add(new ThemeItem(Long.parseLong(f[1]), category, f[3], Boolean.parseBoolean(f[4]), f[5], f[6]));
                    // Fills any gaps as well. If the first wallpaper has category 3, the list
                    // grows from 0 to 4 sets at once, covering indexes 0 to 3.
                    while (selected.size() <= category) {
                        selected.add(new HashSet<>());
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String url(String path) {
        return PrefStore.a().a("base_url", "http://api.example") + path;
    }

    public Entry a(ThemeAction action) {
        // An action key with no remote line gives an Entry whose item is null, not a null Entry.
        return new Entry(items.get(action.c()));
    }

    public PrefStore d() {
        return PrefStore.a();
    }

    /**
     * id is unboxed in the comparison, so a null id throws. With duplicate ids the first one in
     * file order wins.
     */
    public CallerTheme b(Long id) {
        for (CallerTheme theme : callers) {
            if (theme.getId() == id) {
                return theme;
            }
        }
        return null;
    }

    public ThemeItem getTheme(long id) {
        for (ThemeItem theme : wallpapers) {
            if (theme.getId() == id) {
                return theme;
            }
        }
        return null;
    }

    public List<HashSet<String>> getSelectedSets() {
        return selected;
    }

    /** An action's remote item, or null where there is none. */
    public static class Entry {
        public final RemoteItem item;

        public Entry(RemoteItem item) {
            this.item = item;
        }

        public RemoteItem c() {
            return item;
        }
    }
}
