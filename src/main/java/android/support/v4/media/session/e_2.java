/*
 * Receiving end of the controller-callback binder. The session's calls arrive in onTransact, which
 * checks the interface token, reads each call's arguments from the parcel in order and passes them
 * on. Playback-state updates (code 3) go to x4, and codes 1, 3, 9, 11, 12 and 13 all end in
 * FormatUtil.notifyCallback with the object held in c. Unknown codes fall through to Binder's
 * default handling.
 */
package android.support.v4.media.session;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;

import app.util.CompatHelper;

import util.FormatUtil;

import java.lang.ref.WeakReference;

public final class e_2 extends Binder implements b_2 {
    /**
     * Final and created around null, so c.get() always returns null and every notifyCallback call
     * here receives null.
     */
    public final WeakReference c;

    public e_2() {
        // Registering the descriptor lets queryLocalInterface return this object directly for
        // callers in the same process, instead of a proxy.
        attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
        this.c = new WeakReference(null);
    }

    public final void Q(MediaMetadataCompat mediaMetadataCompat) {
        throw new AssertionError();
    }

    public final void T() {
        throw new AssertionError();
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 1 through 16777215 form the user call range, and only those carry a token, so
        // system codes such as the descriptor query skip the check; a token mismatch throws a
        // SecurityException.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
        }
        // Interface descriptor query
        if (code == 1598968902) {
            reply.writeString("android.support.v4.media.session.IMediaControllerCallback");
            return true;
        }
        switch (code) {
            case 1:
                // The string and Bundle are read only to consume them in order; neither value is
                // passed on.
                data.readString();
                Bundle bundle = (Bundle) CompatHelper.readOptionalParcelable(data, Bundle.CREATOR);
                FormatUtil.notifyCallback(this.c.get());
                break;
            case 2:
                T();
                throw null;
            case 3:
                x4((PlaybackStateCompat) CompatHelper.readOptionalParcelable(data, PlaybackStateCompat.CREATOR));
                break;
            case 4:
                Q((MediaMetadataCompat) CompatHelper.readOptionalParcelable(data, MediaMetadataCompat.CREATOR));
                throw null;
            case 5:
                data.createTypedArrayList(MediaSessionCompat$QueueItem.CREATOR);
                throw new AssertionError();
            case 6:
                CharSequence charSequence = (CharSequence) CompatHelper.readOptionalParcelable(data, TextUtils.CHAR_SEQUENCE_CREATOR);
                throw new AssertionError();
            case 7:
                Bundle bundle2 = (Bundle) CompatHelper.readOptionalParcelable(data, Bundle.CREATOR);
                throw new AssertionError();
            case 8:
                ParcelableVolumeInfo parcelableVolumeInfo = (ParcelableVolumeInfo) CompatHelper.readOptionalParcelable(data, ParcelableVolumeInfo.CREATOR);
                throw new AssertionError();
            case 9:
                data.readInt();
                FormatUtil.notifyCallback(this.c.get());
                break;
            case 10:
                // Code 10 consumes its int and reports the call as handled without notifying
                // anyone.
                data.readInt();
                break;
            case 11:
                data.readInt();
                FormatUtil.notifyCallback(this.c.get());
                break;
            case 12:
                data.readInt();
                FormatUtil.notifyCallback(this.c.get());
                break;
            case 13:
                FormatUtil.notifyCallback(this.c.get());
                break;
            default:
                // Any other code gets Binder's default handling, which answers the system
                // transactions and returns false for codes it does not know.
                return super.onTransact(code, data, reply, flags);
        }
        return true;
    }

    @Override // android.support.v4.media.session.b_2
    public final void x4(PlaybackStateCompat playbackStateCompat) {
        FormatUtil.notifyCallback(this.c.get());
    }
}
