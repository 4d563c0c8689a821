/*
 * Turns each call-state callback into messages posted to the application. last records the
 * previous state so that only a change to idle is reported.
 */
package com.syrovio;

import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.artcolor.caller.screen.flash.R;

/** Turns call states into the app's messages: ringing R.id.lm, answered R.id.li, idle again R.id.lj and R.id.ll. */
public class CallStateListener extends PhoneStateListener {
    /**
     * Starts at idle, so the idle callback the system sends on registration posts nothing.
     */
    public int last = TelephonyManager.CALL_STATE_IDLE;

    @Override
    public void onCallStateChanged(int state, String number) {
        ArtApplication app = ArtApplication.getInstance();
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            app.post(Message.obtain(null, R.id.lm, number));
        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            app.post(R.id.li);
        } else if (last != state) {
            app.post(R.id.lj);
            app.post(R.id.ll);
        }
        last = state;
    }
}
