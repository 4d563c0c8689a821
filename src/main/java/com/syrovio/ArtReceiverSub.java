/*
 * Receives phone-state broadcasts and forwards the incoming number to the application's
 * main-thread handler.
 */
package com.syrovio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.artcolor.caller.screen.flash.R;

/** Hands the incoming number of the phone-state broadcast to the app as R.id.n3. */
public class ArtReceiverSub extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast with no number extra is dropped, so only broadcasts that carry a number
        // reach the app.
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        if (number != null) {
            // The number travels as the message's obj; BaseApplication's handler sees it first,
            // then its listeners.
            ArtApplication.getInstance().post(Message.obtain(null, R.id.n3, number));
        }
    }
}
