/*
 * Adds the referrer's source and campaign, set through d and e, to the inherited app info.
 */
package com.syrovio;

/** The app info with the install referrer's source and campaign. */
public class ReferrerStore extends AppInfo {
    public String source;
    public String campaign;

    public void d(String referrerSource) {
        source = referrerSource;
    }

    public void e(String referrerCampaign) {
        campaign = referrerCampaign;
    }
}
