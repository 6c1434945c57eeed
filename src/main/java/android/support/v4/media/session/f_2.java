/*
 * Wraps a platform MediaController built from the token's platform session token, and keeps a lock
 * object, a pending list b and a map c. When d.a() is null, the constructor asks the session for
 * the missing binder by sending the GET_EXTRA_BINDER command with a result receiver that refers
 * back to this object. a() returns at once while d.a() is still null; when it is set and the
 * pending list is empty, a() just clears the list.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;

import util.FormatUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class f_2 {
    public final Object a = new Object();
    public final ArrayList b = new ArrayList();
    public final HashMap c = new HashMap();
    public final MediaSessionCompat$Token d;

    public f_2(Context context, MediaSessionCompat$Token mediaSessionCompat$Token) {
        this.d = mediaSessionCompat$Token;
        MediaController mediaController = new MediaController(context, (MediaSession.Token) mediaSessionCompat$Token.x);
        if (mediaSessionCompat$Token.a() == null) {
            MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver resultReceiver = new MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver(null);
            // Weak reference, so a result that is still pending does not keep this object
            // reachable.
            resultReceiver.c = new WeakReference(this);
            mediaController.sendCommand("android.support.v4.media.session.command.GET_EXTRA_BINDER", null, resultReceiver);
        }
    }

    public final void a() {
        MediaSessionCompat$Token mediaSessionCompat$Token = this.d;
        if (mediaSessionCompat$Token.a() == null) {
            return;
        }
        ArrayList pendingQueue = this.b;
        Iterator it = pendingQueue.iterator();
        if (it.hasNext()) {
            FormatUtil.notifyCallback(it.next());
            e_2 callbackStub = new e_2();
            this.c.put(null, callbackStub);
            throw null;
        }
        pendingQueue.clear();
    }
}
