/*
 * Checks when purchases turn the paid features on. A purchase added to billingListener and loaded
 * turns the root and caller modules on and posts R.id.np. Billing result code 6, or code 0 with a
 * purchase built with 2, leaves everything off.
 */
package com.syrovio;

import com.artcolor.caller.screen.flash.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.*;

public class BillingTest extends AppCase {
    @Test
    public void unpaidStartLeavesFeaturesOffAndAnAddedPurchaseTurnsThemOn() {
        assertFalse(app.getSettingsStore().e());
        Purchase purchase = new Purchase(1, "token");
        app.billingListener.purchases.add(purchase);
        app.loadSubscriptions(app.billingListener);
        // Loading may post work, so the looper is drained before the modules are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(app.getSettingsStore().e() && app.getRootModule().enabled && app.getCallerModule().enabled);
        assertTrue(posted(R.id.np));
        assertTrue(purchase.e());
    }

    @Test
    public void failedResultOrPendingPurchaseChangesNothing() {
        // Each call's result is checked together afterwards; neither may switch on the settings
        // store or the root module.
        app.a(new BillingResult(6), List.of(new Purchase(1, "a")));
        app.a(new BillingResult(0), List.of(new Purchase(2, "b")));
        assertFalse(app.getSettingsStore().e() || app.getRootModule().enabled);
    }
}
