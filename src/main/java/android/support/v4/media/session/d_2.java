/*
 * Binder interface for a remote media session, implemented by the c_2 proxy. Its calls take and
 * return session types such as MediaDescriptionCompat, RatingCompat, KeyEvent, Uri, Bundle,
 * MediaMetadataCompat, PlaybackStateCompat and ParcelableVolumeInfo. Two calls, K0 and e3, take a
 * b_2 callback.
 */
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.view.KeyEvent;

public interface d_2 extends IInterface {
    void A0(String str, Bundle bundle);

    void B1(MediaDescriptionCompat description);

    void C2();

    PendingIntent D1();

    void D3();

    int E1();

    Bundle E3();

    CharSequence G2();

    void G4(float value);

    void I1(int value);

    void I3(Uri uri, Bundle bundle);

    /**
     * This is the only call here declared to throw RemoteException; c_2 implements it as a
     * blocking transaction, so callers must handle a failed remote call.
     */
    void K0(b_2 callback) throws RemoteException;

    void L1();

    void M0(RatingCompat rating, Bundle bundle);

    boolean M4(KeyEvent keyEvent);

    String N();

    void O0(MediaDescriptionCompat description, int index);

    void Q1(String str, Bundle bundle);

    void R1();

    void U3(long value);

    void W3(int value);

    void X0(boolean enabled);

    void Z0(RatingCompat rating);

    MediaMetadataCompat a3();

    void c3(String str, Bundle bundle);

    Bundle d3();

    void e3(b_2 callback);

    long f0();

    void h3(String str, Bundle bundle);

    void i1(Uri uri, Bundle bundle);

    void i2();

    String m4();

    void next();

    int o3();

    void pause();

    void prepare();

    void previous();

    PlaybackStateCompat q1();

    void q2(String str, Bundle bundle, MediaSessionCompat$ResultReceiverWrapper resultReceiverWrapper);

    void q3(long value);

    void r3(String str, Bundle bundle);

    void s2();

    void stop();

    void t3(int first, int second);

    void v2(int first, int second);

    void x1(MediaDescriptionCompat description);

    boolean z1();

    void z2(int value);

    ParcelableVolumeInfo z3();
}
