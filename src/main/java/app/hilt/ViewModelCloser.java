/*
 * Holds a set of pending entries and, only on the main thread, passes the first one to
 * FormatUtil.handleListener.
 */
package app.hilt;

import util.Checks;

import format.FormatUtil;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public final class ViewModelCloser {
   public final HashSet pending = new HashSet();

   public final void clearAll() {
      // The main thread is cached lazily from the main Looper and compared by identity. A call
      // from any other thread throws IllegalStateException, and an empty set returns without
      // effect.
      if (Checks.mainThread == null) {
         Checks.mainThread = Looper.getMainLooper().getThread();
      }

      if (Thread.currentThread() != Checks.mainThread) {
         throw new IllegalStateException("Must be called on the Main thread.");
      } else {
         Iterator iterator = pending.iterator();
         if (iterator.hasNext()) {
            FormatUtil.handleListener(iterator.next());
            throw null;
         }
      }
   }
}
