/*
 * Keeps per-theme flags under keys such as "swapped_7" as 1 or 0, and the applied theme id as a
 * long that is -1 when none was set. toggleSwapped reads and then writes, so two quick calls flip
 * the flag back.
 */
package com.syrovio;

/** Per wallpaper theme, the swap and unlock flags, and the applied theme, kept in PrefStore. */
public class ThemeStateStore {
    public boolean isSwapped(int id) {
        return PrefStore.a().a("swapped_" + id, 0) != 0;
    }

    public void toggleSwapped(int id) {
        PrefStore.a().b("swapped_" + id, isSwapped(id) ? 0 : 1);
    }

    public void markUnlocked(int id) {
        PrefStore.a().b("unlocked_" + id, 1);
    }

    public void setAppliedTheme(long id) {
        PrefStore.a().b("applied_theme", id);
    }

    public long getAppliedTheme() {
        return PrefStore.a().a("applied_theme", -1L);
    }
}
