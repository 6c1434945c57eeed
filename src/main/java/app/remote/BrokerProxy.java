/*
 * Binder proxy that sends a getService request as transaction 46, writing the interface token, the
 * callback binder, a presence marker and the encoded request, then rethrowing any exception the
 * remote side wrote to the reply.
 */
package app.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class BrokerProxy implements IInterface {
  public final IBinder remote;

  public BrokerProxy(IBinder remote) {
    this.remote = remote;
  }

  public final void getService(ServiceCallbacks callback, GetServiceRequest request) {
    try {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
        data.writeStrongBinder(callback);
        // A 1 marks the request as present ahead of its encoded body.
        data.writeInt(1);
        RequestCodec.write(request, data, 0);
        remote.transact(46, data, reply, 0);
        reply.readException();
      } finally {
        // Both parcels go back to the pool whether transact succeeds or throws.
        reply.recycle();
        data.recycle();
      }
    } catch (Throwable thrown) {
      // Rethrows checked exceptions such as RemoteException without declaring them.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
