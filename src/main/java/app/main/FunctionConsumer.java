package app.main;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Every variant value, including unexpected ones, forwards the result to the callback unchanged.
 */
public final class FunctionConsumer<T> implements OnSuccessListener<T> {
   public final int variant;
   public final Function1<? super T, ?> callback;

   public FunctionConsumer(int variant, Function1<? super T, ?> callback) {
      this.variant = variant;
      this.callback = callback;
   }

   @Override
   public final void onSuccess(T t) {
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
