/*
 * Parcelable handle for a callback that another process can call. Writing it to a Parcel lazily
 * creates a `CallbackStub` for this object and writes that binder. A receiving process can then
 * transact on it and have `onBundleReceived` run here.
 */
package remote;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class CallbackReceiver implements Parcelable {
    public ICallback binder;
    public static final Parcelable.Creator<CallbackReceiver> CREATOR = new android.support.v4.media.c_2(14);

    /**
     * Empty by default; subclasses override it to act on the code and bundle forwarded by the
     * stub.
     */
    public void onBundleReceived(int code, Bundle args) {
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The lock makes concurrent writes create at most one stub, so every parcel carries the
        // same binder.
        synchronized (this) {
            ICallback existing = this.binder;
            if (existing == null) {
                this.binder = new CallbackStub(this);
            }
            dest.writeStrongBinder(this.binder.asBinder());
        }
    }
}
