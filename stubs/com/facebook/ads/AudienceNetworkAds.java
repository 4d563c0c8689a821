package com.facebook.ads;

import android.content.Context;

/** Stand-in for Audience Network (an ad service, not rebuilt here): the app never runs in its ads process. */
public class AudienceNetworkAds {
    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
