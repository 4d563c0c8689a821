/*
 * Keeps one process-wide analytics record, reached through j(), which callers fill by setting the
 * referrer with b and marking the device check with h.
 */
package com.syrovio;

/** The analytics state: the referrer and whether the device was checked. */
public class Analytics {
    /**
     * Created eagerly, so j() never returns null and every caller shares these two fields.
     */
    public static final Analytics INSTANCE = new Analytics();
    public String referrer;
    public boolean deviceChecked;

    public static Analytics j() {
        return INSTANCE;
    }

    public void b(String installReferrer) {
        referrer = installReferrer;
    }

    public void h() {
        deviceChecked = true;
    }
}
