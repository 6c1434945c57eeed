// Stand-in for the Google Mobile Ads SDK's ad session (play-services-ads is not served here): a session
// started from a page, finished once.
package com.google.android.gms.internal.ads;

public class su {
    public final String id;
    private boolean finished;

    public su(String id) {
        this.id = id;
    }

    /** Finishes the session; later calls do nothing. */
    public void a() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }
}
