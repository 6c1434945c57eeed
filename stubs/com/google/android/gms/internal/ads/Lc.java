// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): the
// ad listener an ad request reports to across the SDK's process boundary.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import java.util.List;

public interface Lc {
    /** The load failed with the given error code. */
    void F(int errorCode) throws RemoteException;

    /** The request completed with these ads (an empty list when nothing filled). */
    void j2(List<Object> ads) throws RemoteException;
}
