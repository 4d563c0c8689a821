/*
 * Drives calls through the app. Shadowed phone states become the call screen and the call record.
 * A phone-state broadcast opens Art17 with the kept number and turns on the torch. The record
 * messages depend on a current record. The post helper wraps an object in a message and drains the
 * main looper, so each check runs after the app has handled it.
 */
package com.syrovio;

import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Message;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.artcolor.caller.screen.flash.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CallTest extends AppCase {
    public void post(int what, Object obj) {
        app.post(Message.obtain(null, what, obj));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void phoneStatesBecomeMessagesAndShowTheCallScreenOverApps() {
        // Overlay permission lets the call screen be drawn over other apps.
        ShadowSettings.setCanDrawOverlays(true);
        post(R.id.m2, null);
        TelephonyManager phone = app.getSystemService(TelephonyManager.class);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "555");
        ShadowLooper.idleMainLooper();
        assertEquals("555", app.callScreen.view.getText().toString());
        assertEquals(3, app.getSettingsStore().j().type);
        assertTrue(logged("show_color_call"));
        // R.id.n3 with a new number replaces the number shown on the open screen.
        post(R.id.n3, "556");
        assertEquals("556", app.callScreen.view.getText().toString());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "");
        ShadowLooper.idleMainLooper();
        assertEquals(1, app.getSettingsStore().j().state);
        // Read after the call is answered; the idle state must leave it unchanged, so ending the
        // call does not overwrite the answer time.
        long answered = app.getSettingsStore().j().time;
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        ShadowLooper.idleMainLooper();
        assertEquals(4, app.getSettingsStore().j().state);
        assertEquals(answered, app.getSettingsStore().j().time);
        // Going idle also removes the call screen.
        assertNull(app.callScreen);
    }

    @Test
    public void withoutOverlayArt17ShowsTheKeptNumberAndFlashRuns() throws Exception {
        CameraManager camera = app.getSystemService(CameraManager.class);
        // Camera 0 is the only camera, so it is the one whose torch state is checked.
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        app.getSettingsStore().e(true);
        // The broadcast carries only the incoming number. That number must reappear in the
        // activity that R.id.lm starts.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "777"));
        ShadowLooper.idleMainLooper();
        post(R.id.lm, "");
        assertEquals("777", shadowOf(app).getNextStartedActivity().getStringExtra("EXTRA6_KEY_NUMBER"));
        assertTrue(shadowOf(camera).getTorchMode("0"));
        app.getCallSettings().a(2);
        // R.id.lh must switch the torch off and leave d() at 0; R.id.m1 switches the torch on
        // again.
        post(R.id.lh, null);
        assertEquals(0, app.getCallSettings().d());
        assertFalse(shadowOf(camera).getTorchMode("0"));
        post(R.id.m1, null);
        assertTrue(shadowOf(camera).getTorchMode("0"));
    }

    @Test
    public void recordsNeedACurrentRecord() {
        app.getSettingsStore().a(null);
        // R.id.li adds no record here, while R.id.lk must create one of type 2 with the given
        // number.
        post(R.id.li, null);
        assertNull(app.getSettingsStore().j());
        post(R.id.lk, "888");
        assertEquals(2, app.getSettingsStore().j().type);
        assertEquals("888", app.getSettingsStore().j().number);
        assertFalse(app.isDefaultDialer());
        // isDefaultDialer becomes true only once the telecom shadow names this package as the
        // default dialer.
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        assertTrue(app.isDefaultDialer());
    }
}
