/*
 * Forwards each result to a single callback. Every variant value takes the same invoke call, so
 * the variant does not change behaviour.
 */
package app.main;

import callback.ResultListener;

import functions.Callback;

public final class FunctionConsumer implements ResultListener {
   public final int variant;
   public final Callback callback;

   public FunctionConsumer(int variant, Callback callback) {
      this.variant = variant;
      this.callback = callback;
   }

   @Override
   public final void onResult(Object t) {
      switch (this.variant) {
         case 0:
            this.callback.invoke(t);
            return;
         case 1:
            this.callback.invoke(t);
            return;
         default:
            this.callback.invoke(t);
      }
   }
}
