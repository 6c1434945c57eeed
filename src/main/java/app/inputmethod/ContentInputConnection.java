/*
 * Wraps an InputConnection so rich content committed by an input method goes to a callback first.
 * When the callback declines, the content falls through to the wrapped connection.
 */
package app.inputmethod;

import app.delegate.DelegatingHolder;

import app.task.TabConfigurationStrategy;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
   public final TabConfigurationStrategy callback;

   public ContentInputConnection(InputConnection connection, TabConfigurationStrategy callback) {
      // Passing false makes the wrapper immutable, so the target given here stays fixed.
      super(connection, false);
      this.callback = callback;
   }

   @Override
   public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
      // Below API 25, or when the info is null, the callback receives null instead of a wrapper.
      DelegatingHolder content = inputContentInfo != null && Build.VERSION.SDK_INT >= 25 ? new DelegatingHolder(new InputContentInfoImpl(inputContentInfo)) : null;
      if (this.callback.onCommitContent(content, flags, opts)) {
         return true;
      }
      return super.commitContent(inputContentInfo, flags, opts);
   }
}
