/*
 * Resolves a theme id into the screen's arguments. These are the theme from the wallpaper store
 * and the expected download files for slots 0 and 1. They also include the category, or -1 when
 * the theme is unknown, and the id as text. isReady needs both files on disk.
 */
package com.syrovio;

import java.io.File;

/** The wallpaper screen's theme, its downloaded home and lock files, and its category and key. */
public class ThemeScreenArgs {
    public final ThemeItem theme;
    public final File[] files;
    public final int categoryIndex;
    public final String themeKey;

    public ThemeScreenArgs(long id) {
        theme = ArtApplication.getInstance().getWallpaperModule().getThemeStore().getTheme(id);
        files = new File[]{DownloadModule.file(id, 0), DownloadModule.file(id, 1)};
        categoryIndex = theme == null ? -1 : theme.category;
        themeKey = String.valueOf(id);
    }

    public ThemeItem getTheme() {
        return theme;
    }

    public File[] getWallpaperFiles() {
        return files;
    }

    public boolean isReady() {
        return files[0].exists() && files[1].exists();
    }

    public boolean isApplied() {
        return ArtApplication.getInstance().getThemeStateStore().getAppliedTheme() == theme.getId();
    }
}
