/*
 * Binder callback interface with one call, x4, that delivers a playback-state update.
 */
package android.support.v4.media.session;

import android.os.IInterface;
import android.os.RemoteException;

public interface b_2 extends IInterface {
    void x4(PlaybackStateCompat playbackStateCompat) throws RemoteException;
}
