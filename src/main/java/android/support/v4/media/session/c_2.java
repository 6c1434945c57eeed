/*
 * Client-side proxy for a remote media-session binder stored in c. K0 hands a b_2 callback to the
 * session: it writes the session interface token and the callback's binder into a request parcel,
 * sends transaction code 3 and blocks until the reply arrives. Any exception the remote side wrote
 * into the reply is rethrown to the caller, and both parcels are then recycled. Callers must set c
 * before use; asBinder returns it unchanged.
 */
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.view.KeyEvent;

public final class c_2 implements d_2 {
    /**
     * Remote session binder read by K0 and asBinder; K0 fails with a NullPointerException if it
     * was never set.
     */
    public IBinder c;

    /**
     * Sends the callback to the session and waits for the session's reply, so the caller's thread
     * is blocked for the whole round trip.
     */
    @Override // android.support.v4.media.session.d_2
    public final void K0(b_2 callback) throws RemoteException {
        IBinder iBinder = this.c;
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            // A receiver that enforces its interface descriptor rejects the call if this token
            // differs from the one it expects.
            parcelObtain.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            // The callback travels as its binder from asBinder, so the session can later call back
            // into it; a null callback is written as a null binder.
            parcelObtain.writeStrongInterface(callback);
            // Code 3 here belongs to the session interface and is unrelated to code 3 on the
            // callback interface; flags 0 make the call synchronous, so the session's answer is
            // written into parcelObtain2.
            iBinder.transact(3, parcelObtain, parcelObtain2, 0);
            // Rethrows any exception the session recorded in the reply, so a remote failure
            // surfaces here instead of being silently dropped.
            parcelObtain2.readException();
        } finally {
            // Both parcels come from the shared pool and are returned here whether the transaction
            // or readException succeeds or throws.
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.c;
    }

    // Only K0 is implemented by this proxy; every other call fails as an unimplemented method.

    @Override
    public final void A0(String str, Bundle bundle) {
        throw new AbstractMethodError();
    }

    @Override
    public final void B1(MediaDescriptionCompat description) {
        throw new AbstractMethodError();
    }

    @Override
    public final void C2() {
        throw new AbstractMethodError();
    }

    @Override
    public final PendingIntent D1() {
        throw new AbstractMethodError();
    }

    @Override
    public final void D3() {
        throw new AbstractMethodError();
    }

    @Override
    public final int E1() {
        throw new AbstractMethodError();
    }

    @Override
    public final Bundle E3() {
        throw new AbstractMethodError();
    }

    @Override
    public final CharSequence G2() {
        throw new AbstractMethodError();
    }

    @Override
    public final void G4(float value) {
        throw new AbstractMethodError();
    }

    @Override
    public final void I1(int value) {
        throw new AbstractMethodError();
    }

    @Override
    public final void I3(Uri uri, Bundle bundle) {
        throw new AbstractMethodError();
    }

    @Override
    public final void L1() {
        throw new AbstractMethodError();
    }

    @Override
    public final void M0(RatingCompat rating, Bundle bundle) {
        throw new AbstractMethodError();
    }

    @Override
    public final boolean M4(KeyEvent keyEvent) {
        throw new AbstractMethodError();
    }

    @Override
    public final String N() {
        throw new AbstractMethodError();
    }

    @Override
    public final void O0(MediaDescriptionCompat description, int index) {
        throw new AbstractMethodError();
    }

    @Override
    public final void Q1(String str, Bundle bundle) {
        throw new AbstractMethodError();
    }

    @Override
    public final void R1() {
        throw new AbstractMethodError();
    }

    @Override
    public final void U3(long value) {
        throw new AbstractMethodError();
    }

    @Override
    public final void W3(int value) {
        throw new AbstractMethodError();
    }

    @Override
    public final void X0(boolean enabled) {
        throw new AbstractMethodError();
    }

    @Override
    public final void Z0(RatingCompat rating) {
        throw new AbstractMethodError();
    }

    @Override
    public final MediaMetadataCompat a3() {
        throw new AbstractMethodError();
    }

    @Override
    public final void c3(String str, Bundle bundle) {
        throw new AbstractMethodError();
    }

    @Override
    public final Bundle d3() {
        throw new AbstractMethodError();
    }

    @Override
    public final void e3(b_2 callback) {
        throw new AbstractMethodError();
    }

    @Override
    public final long f0() {
        throw new AbstractMethodError();
    }

    @Override
    public final void h3(String str, Bundle bundle) {
        throw new AbstractMethodError();
    }

    @Override
    public final void i1(Uri uri, Bundle bundle) {
        throw new AbstractMethodError();
    }

    @Override
    public final void i2() {
        throw new AbstractMethodError();
    }

    @Override
    public final String m4() {
        throw new AbstractMethodError();
    }

    @Override
    public final void next() {
        throw new AbstractMethodError();
    }

    @Override
    public final int o3() {
        throw new AbstractMethodError();
    }

    @Override
    public final void pause() {
        throw new AbstractMethodError();
    }

    @Override
    public final void prepare() {
        throw new AbstractMethodError();
    }

    @Override
    public final void previous() {
        throw new AbstractMethodError();
    }

    @Override
    public final PlaybackStateCompat q1() {
        throw new AbstractMethodError();
    }

    @Override
    public final void q2(String str, Bundle bundle, MediaSessionCompat$ResultReceiverWrapper resultReceiverWrapper) {
        throw new AbstractMethodError();
    }

    @Override
    public final void q3(long value) {
        throw new AbstractMethodError();
    }

    @Override
    public final void r3(String str, Bundle bundle) {
        throw new AbstractMethodError();
    }

    @Override
    public final void s2() {
        throw new AbstractMethodError();
    }

    @Override
    public final void stop() {
        throw new AbstractMethodError();
    }

    @Override
    public final void t3(int first, int second) {
        throw new AbstractMethodError();
    }

    @Override
    public final void v2(int first, int second) {
        throw new AbstractMethodError();
    }

    @Override
    public final void x1(MediaDescriptionCompat description) {
        throw new AbstractMethodError();
    }

    @Override
    public final boolean z1() {
        throw new AbstractMethodError();
    }

    @Override
    public final void z2(int value) {
        throw new AbstractMethodError();
    }

    @Override
    public final ParcelableVolumeInfo z3() {
        throw new AbstractMethodError();
    }
}
