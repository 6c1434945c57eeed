/*
 * Client-side proxy that sends a playback-state update to the remote callback binder held in c, as
 * call code 3 carrying a presence flag followed by the parceled state.
 */
package android.support.v4.media.session;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class a_2 implements b_2 {
    /**
     * Remote binder that every call goes to; it must be set before x4 runs, or the transact call
     * throws a NullPointerException.
     */
    public IBinder c;

    @Override
    public final IBinder asBinder() {
        return this.c;
    }

    @Override // android.support.v4.media.session.b_2
    public final void x4(PlaybackStateCompat playbackStateCompat) throws RemoteException {
        IBinder iBinder = this.c;
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("android.support.v4.media.session.IMediaControllerCallback");
            if (playbackStateCompat != null) {
                parcelObtain.writeInt(1);
                playbackStateCompat.writeToParcel(parcelObtain, 0);
            } else {
                parcelObtain.writeInt(0);
            }
            // Flag 1 makes the call one-way, so no reply parcel is passed and the sender does not
            // wait for the receiver to finish.
            iBinder.transact(3, parcelObtain, null, 1);
        } finally {
            parcelObtain.recycle();
        }
    }
}
