/*
 * Base for a callback that turns a ServiceController status code and optional extras into a result
 * passed to the subclass's onResult. unregister clears pendingResult under this object's lock,
 * then removes the callback from the controller's shared callbacks under that collection's lock.
 */
package app.remote;

import android.app.PendingIntent;
import android.os.Bundle;

import y3.b_2;

public abstract class ResultCallback {

  public final ServiceController controller;
  public final int resultCode;
  public final Bundle extras;
  public Object pendingResult;
  public final ServiceController stubController;
  public boolean released = false;

  public ResultCallback(ServiceController controller, int resultCode, Bundle extras) {
    this.controller = controller;
    this.pendingResult = Boolean.TRUE;
    this.stubController = controller;
    this.resultCode = resultCode;
    this.extras = extras;
  }

  public final void deliverResult() {
    b_2 result;
    ServiceController controller = this.controller;
    int statusCode = this.resultCode;
    // Status 0 reports nothing while isConnected is true; otherwise the controller gets state 1
    // and status 8 is reported with no intent.
    if (statusCode == 0) {
      if (!isConnected()) {
        controller.setState(1, null);
        result = new b_2(8, null);
        onResult(result);
      }
      return;
    } else {
      controller.setState(1, null);
      Bundle bundle = this.extras;
      // Missing extras or a missing pendingIntent entry give a null intent alongside the non-zero
      // status.
      PendingIntent pendingIntent = bundle != null
          ? (PendingIntent) bundle.getParcelable("pendingIntent")
          : null;
      result = new b_2(statusCode, pendingIntent);
    }
    onResult(result);
  }

  public abstract void onResult(b_2 result);

  public abstract boolean isConnected();

  public final void clearPending() {
    synchronized (this) {
      this.pendingResult = null;
    }
  }

  public final void unregister() {
    clearPending();
    ServiceController controller = this.stubController;
    synchronized (controller.callbacks) {
      controller.callbacks.remove(this);
    }
  }
}
