/*
 * Binder proxy whose isEnabled passes U's parcel and code 7 to T, reads one int from the returned
 * parcel as a boolean where non-zero is true, then recycles it.
 */
package app.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceClient extends L3.a_2 implements ServiceContract {

  public ServiceClient(
      IBinder binder, String descriptor, int code) {
    super(binder, descriptor, code);
  }

  @Override
  public final boolean isEnabled() throws RemoteException {
    Parcel argumentParcel = U();
    Parcel resultParcel = T(argumentParcel, 7);
    int i = M3.a_2.a;
    boolean s = resultParcel.readInt() != 0;
    resultParcel.recycle();
    return s;
  }
}
