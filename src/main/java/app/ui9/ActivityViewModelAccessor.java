/*
 * Zero-argument lambda that returns one ViewModel accessor of an activity, chosen by type: 0 gives
 * the default factory, 1 the ViewModelStore, and any other value the default creation extras.
 */
package app.ui9;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelAccessor extends Lambda<Object> implements Function0<Object> {
   public final int type;
   public final ComponentActivity activity;

   public ActivityViewModelAccessor(ComponentActivity activity, int type) {
      // super(0) declares an arity of zero, matching Function0.
      super(0);
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch(this.type) {
      case 0:
         return this.activity.getDefaultViewModelProviderFactory();
      case 1:
         return this.activity.getViewModelStore();
      default:
         return this.activity.getDefaultViewModelCreationExtras();
      }
   }
}
