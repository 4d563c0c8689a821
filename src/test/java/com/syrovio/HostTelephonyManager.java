package com.syrovio;

import android.telephony.TelephonyManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelephonyManager;

/** Robolectric, the app's host, gives a null SIM operator name where a device without a SIM gives "". */
@Implements(TelephonyManager.class)
public class HostTelephonyManager extends ShadowTelephonyManager {
    @Implementation
    protected String getSimOperatorName() {
        String name = super.getSimOperatorName();
        return name == null ? "" : name;
    }
}
