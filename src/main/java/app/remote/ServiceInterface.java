/*
 * Binder interface exposing a features object and an integer version.
 */
package app.remote;

import android.os.IInterface;

import H3.a_2;

public interface ServiceInterface extends IInterface {
  a_2 getFeatures();

  int getVersion();
}
