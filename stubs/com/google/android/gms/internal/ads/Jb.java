// Stand-in for the Google Mobile Ads SDK's ad-session registry (play-services-ads is not served here): the
// sessions a page started, by session id.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public class Jb {
    public Object D = new HashMap<String, su>();

    /** Starts the session [adSessionId] unless it runs already. */
    @SuppressWarnings("unchecked")
    public static void n(Jb sessions, String adSessionId) {
        HashMap<String, su> map = (HashMap<String, su>) sessions.D;
        if (!map.containsKey(adSessionId)) {
            map.put(adSessionId, new su(adSessionId));
        }
    }
}
