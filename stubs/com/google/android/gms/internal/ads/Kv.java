// Stand-in for the Google Mobile Ads SDK's JavaScript session service (play-services-ads is not served here),
// under the short name the app's web-message listener takes: it holds the ad sessions a page opens.
package com.google.android.gms.internal.ads;

public class Kv {
    public Object x;

    public Kv() {
        this.x = new Jb();
    }

    public Kv(Jb sessions) {
        this.x = sessions;
    }
}
