/*
 * Checks event logging and upload. Once-events are not added again when a message repeats them.
 * Valued events keep their value, and others have a null one. refreshStatus uploads stored events
 * to the log URL and drops them only when the upload succeeds. The referrer report clears the
 * stored referrer once it is sent.
 */
package com.syrovio;

import android.os.Message;

import com.artcolor.caller.screen.flash.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;

public class EventTest extends AppCase {
    public JSONObject event(String label) {
        // Throws NoSuchElementException if no event has the label.
        return app.getDataStore().events.stream().filter(e -> label.equals(e.optString("label"))).findFirst().get();
    }

    @Test
    public void logsOnceEventsOnceAndConfigEventsByMessage() {
        app.logEventOnce("c", "a", "once");
        app.post(Message.obtain(null, R.id.k2, new ConfigEvent("c", "a", "once", 1, true)));
        app.post(Message.obtain(null, R.id.lr, new ConfigEvent("c", "a", "valued", 5, false)));
        app.post(Message.obtain(null, R.id.lo, new ConfigEvent("c", "a", "plain", -1, false)));
        ShadowLooper.idleMainLooper();
        // Three, not four: the R.id.k2 event repeats the label already logged by logEventOnce and
        // is not added again.
        assertEquals(3, app.getDataStore().events.size());
        assertEquals(5, event("valued").optLong("value"));
        // A value of -1 leaves the value field null.
        assertTrue(event("plain").isNull("value"));
        assertTrue(app.isSettingEnabled());
    }

    @Test
    public void uploadSendsStoredEventsOnceAndKeepsThemWhenItFails() throws Exception {
        app.logClick("x");
        status = 500;
        app.refreshStatus();
        // Waits for two requests; with status 500 the event must still be stored.
        await(() -> requests.size() == 2);
        assertTrue(logged("x"));
        status = 200;
        app.refreshStatus();
        await(() -> !logged("x"));
        // The fourth request is the successful upload, a JSON array posted to /log.
        assertTrue(requests.get(3).startsWith("/log [{") && requests.get(3).contains("\"label\":\"x\""));
        app.refreshStatus();
        await(() -> requests.size() == 5);
        // The fifth request, from the third refresh, carries a session event.
        assertTrue(requests.get(4).contains("\"category\":\"session\""));
    }

    @Test
    public void referrerReportClearsTheStoredReferrerOnceSent() throws Exception {
        status = 500;
        app.post(Message.obtain(null, R.id.kj, "ads"));
        await(() -> requests.size() == 1);
        // The referrer report is sent as soon as the message is handled, even though it fails with
        // 500.
        assertTrue(requests.get(0).contains("\"category\":\"referrer\""));
        status = 200;
        // The failed send kept the referrer, and initReferrer sends it again, this time clearing
        // the pref.
        app.initReferrer();
        await(() -> PrefStore.a().a("referrer", "").isEmpty());
    }
}
