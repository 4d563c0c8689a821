/*
 * Checks the application's start-up state. It covers device info drawn from shadowed telephony,
 * settings and Build values, and the referrer kept in prefs and read back. It also covers the
 * count of periods since first start, the remote switch for the charging alert, and the settings
 * messages.
 */
package com.syrovio;

import android.os.Build;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.artcolor.caller.screen.flash.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AppStateTest extends AppCase {
    @Test
    public void fillsDeviceAndAppInfo() throws Exception {
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperatorName("A&B Tel");
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "id42");
        // Both ABI fields are set, so abi must list the supported ABIs joined by '|', giving
        // "x|y".
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[]{"x", "y"});
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "x");
        app.initDeviceInfo();
        DeviceInfo info = app.getDeviceInfo();
        // The operator name comes back URL-encoded: & becomes %26 and the space becomes +.
        assertEquals("A%26B+Tel", info.operator);
        assertEquals(Build.MODEL, info.model);
        assertEquals("x|y", info.abi);
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), info.api);
        // Only the digits*digits form of the resolution is checked.
        assertTrue(info.resolution.matches("\\d+\\*\\d+"));
        assertEquals("id42", info.androidId);
        assertEquals("3e95ffef", app.getReferrerStore().key);
        assertEquals("en-US", app.getReferrerStore().locale);
    }

    @Test
    public void referrerIsStoredAndReadBackOnNextStart() throws Exception {
        new AttributionListener().onAttributionUpdated("ads");
        // Draining the main looper lets the listener's posted work write the prefs before they are
        // read.
        ShadowLooper.idleMainLooper();
        assertTrue(PrefStore.a().a("referrer_ga", "").startsWith("utm_source=ads&"));
        assertTrue(PrefStore.a().a("referrer_rts", 0L) > 0);
        app.getReferrerStore().d("");
        app.initReferrer();
        assertEquals("ads", app.getReferrerStore().source);
        assertEquals("ads", app.getReferrerStore().campaign);
        app.applyReferrer(app.getReferrerStore(), "utm_source=s");
        // The second referrer string has no campaign, and the earlier "ads" campaign becomes "",
        // so a missing key does not keep the old value.
        assertEquals("", app.getReferrerStore().campaign);
    }

    @Test
    public void countsPeriodsSinceFirstStart() {
        // 50 hours since first start gives 2 while the FUNCTION_NEWLY_NOTIFY config item exists
        // and 4 once it is removed, so that item changes the count. A start time one hour ahead
        // gives 0, never a negative count.
        PrefStore.a().b("APP_FIRST_START_TIME", System.currentTimeMillis() - 50 * 3600000L);
        assertEquals(2, app.getPeriodsSinceFirstStart());
        app.getConfigStore().items.remove("FUNCTION_NEWLY_NOTIFY");
        assertEquals(4, app.getPeriodsSinceFirstStart());
        PrefStore.a().b("APP_FIRST_START_TIME", System.currentTimeMillis() + 3600000L);
        assertEquals(0, app.getPeriodsSinceFirstStart());
    }

    @Test
    public void remoteSwitchTurnsChargingAlertOnOnlyWhenEnabled() {
        // The same R.id.m0 message is posted twice, and only the FUNCTION_CHARGING item's enabled
        // flag differs. The looper is drained each time before the alert is checked.
        app.getConfigStore().items.get("FUNCTION_CHARGING").enabled = false;
        app.post(R.id.m0);
        ShadowLooper.idleMainLooper();
        assertFalse(app.getRootModule().getChargingAlert().on);
        app.getConfigStore().items.get("FUNCTION_CHARGING").enabled = true;
        app.post(R.id.m0);
        ShadowLooper.idleMainLooper();
        assertTrue(app.getRootModule().getChargingAlert().on);
    }

    @Test
    public void settingsMessages() {
        Message message = Message.obtain(null, R.id.la);
        // arg2 carries the value: R.id.la with 5 must store 5 under la_value and post R.id.lb with
        // the same arg2.
        message.arg2 = 5;
        app.post(message);
        app.post(R.id.lo);
        ShadowLooper.idleMainLooper();
        assertEquals(5, PrefStore.a().a("la_value", 0));
        assertTrue(messages.stream().anyMatch(m -> m.what == R.id.lb && m.arg2 == 5));
        assertTrue(app.isSettingEnabled());
        // Each toggle flips CALLER_MODE between 1 and 2, starting from 1.
        app.toggleCallerMode();
        assertEquals(2, PrefStore.a().a("CALLER_MODE", 1));
        app.toggleCallerMode();
        assertEquals(1, PrefStore.a().a("CALLER_MODE", 1));
    }
}
