/*
 * Reads and writes caller settings in PrefStore, storing booleans as the ints 1 and 0 and reading
 * any nonzero value as true. The call record lives only in memory. The PrefStore instance is
 * fetched when this store is built, so PrefStore must be set up first.
 */
package com.syrovio;

/** The caller settings, kept in PrefStore, and the current call record. */
public class SettingsStore {
    public final PrefStore prefs = PrefStore.a();
    public CallRecord record;

    public CallRecord j() {
        return record;
    }

    public void a(CallRecord callRecord) {
        record = callRecord;
    }

    public void b(String number) {
        prefs.b("last_number", number);
    }

    /** True when the label was already logged; marks it logged. */
    public boolean c(String label) {
        // Reads before it writes, so the first call for a label returns false and every later call
        // returns true.
        boolean logged = prefs.a("logged_" + label, 0) != 0;
        prefs.b("logged_" + label, 1);
        return logged;
    }

    public void c(boolean enabled) {
        prefs.b("setting_enabled", enabled ? 1 : 0);
    }

    public boolean p() {
        return prefs.a("setting_enabled", 0) != 0;
    }

    public void d(int value) {
        prefs.b("la_value", value);
    }

    public void e(boolean enabled) {
        prefs.b("caller_features", enabled ? 1 : 0);
    }

    public boolean e() {
        return prefs.a("caller_features", 0) != 0;
    }

    /** The call screen is on unless turned off. */
    public boolean f() {
        return prefs.a("call_screen", 1) != 0;
    }

    public boolean i() {
        return prefs.a("device_check", 0) != 0;
    }
}
