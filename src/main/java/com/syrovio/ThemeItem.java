/*
 * Holds one wallpaper theme, in which only the lock flag can change. The home and lock image URLs
 * are built on each call by ConfigStore.url from the stored paths.
 */
package com.syrovio;

/** A wallpaper theme: its id, category, price, lock and the paths of its home and lock images. */
public class ThemeItem {
    public final long id;
    public final int category;
    public final String price;
    /**
     * Not final, so a theme is unlocked in place through setLocked.
     */
    public boolean locked;
    public final String home;
    public final String lock;

    public ThemeItem(long id, int category, String price, boolean locked, String home, String lock) {
        this.id = id;
        this.category = category;
        this.price = price;
        this.locked = locked;
        this.home = home;
        this.lock = lock;
    }

    public long getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean isLocked) {
        locked = isLocked;
    }

    public String getHomeImageUrl() {
        return ConfigStore.url(home);
    }

    public String getLockImageUrl() {
        return ConfigStore.url(lock);
    }
}
