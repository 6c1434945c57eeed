// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): the
// SDK's background content fetcher. There is no ad content to fetch here, so a started fetcher
// only records that it runs.
package com.google.android.gms.internal.ads;

public class H5 {
    private volatile boolean started;

    /** Starts fetching (once). */
    public void b() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
