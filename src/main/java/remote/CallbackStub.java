/*
 * Binder side of a `CallbackReceiver`. It registers itself under `ICallback`'s descriptor, and
 * `onTransact` unpacks incoming calls and forwards them to the receiver.
 */
package remote;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class CallbackStub extends Binder implements ICallback {
    public final CallbackReceiver callback;

    public CallbackStub(CallbackReceiver cbCallback) {
        this.callback = cbCallback;
        // With the interface attached, `queryLocalInterface` returns this stub to in-process
        // callers, so they call it directly without parceling.
        this.attachInterface(this, ICallback.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = ICallback.DESCRIPTOR;
        // 1 to 16777215 is the range of user transaction codes, `FIRST_CALL_TRANSACTION` to
        // `LAST_CALL_TRANSACTION`. Those calls must start with the interface token, which
        // `enforceInterface` checks.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        switch (code) {
            // This code is Binder's `INTERFACE_TRANSACTION`, answered with the descriptor.
            case 1598968902:
                reply.writeString(descriptor);
                return true;
            case 1:
                int resultCode = data.readInt();
                Parcelable.Creator creator = Bundle.CREATOR;
                // A leading int flags the Bundle: 0 means null, and any other value means a Bundle
                // follows. No reply is written for this call.
                Bundle args = (Bundle) (data.readInt() != 0 ? creator.createFromParcel(data) : null);
                this.callback.onBundleReceived(resultCode, args);
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
