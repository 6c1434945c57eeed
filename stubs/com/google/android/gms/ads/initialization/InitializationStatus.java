// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): a load
// ends with no ad, as with no fill, unless a test has called AdStandIn.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();

    InitializationStatus EMPTY = Collections::emptyMap;
}
