/*
 * Picks a view-model factory per class. Classes present as keys in viewModelKeys go to the
 * internal HiltViewModelFactory, and all others go to the wrapped delegate. The path that takes a
 * ClassRef hands off to FormatUtil.createViewModel with this wrapper.
 */
package app.hilt;

import lambdas.IndexedLambda;

import format.FormatUtil;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.j0_2;

import com.google.android.gms.internal.ads.Lu;

import extras.MutableExtras;

import reflect.ClassRef;

import java.util.Map;

public final class HiltViewModelFactory2 implements j0_2 {
   public static final IndexedLambda fallbackFactory = new IndexedLambda(29);
   public final Map viewModelKeys;
   public final j0_2 delegate;
   public final HiltViewModelFactory hiltFactory;

   public HiltViewModelFactory2(Map viewModelKeys, j0_2 delegate, Lu lu) {
      this.viewModelKeys = viewModelKeys;
      this.delegate = delegate;
      // Built once per wrapper and reused for each keyed call to c.
      this.hiltFactory = new HiltViewModelFactory(0, lu);
   }

   @Override
   public final h0_2 a(Class modelClass) {
      if (this.viewModelKeys.containsKey(modelClass)) {
         FormatUtil.handleModelClass(modelClass);
         throw null;
      }
      return this.delegate.a(modelClass);
   }

   @Override
   public final h0_2 b(ClassRef modelClass, MutableExtras extras) {
      return FormatUtil.createViewModel(this, modelClass, extras);
   }

   @Override
   public final h0_2 c(Class modelClass, MutableExtras extras) {
      // Membership is checked by exact Class key, so a subclass of a keyed class is routed to the
      // delegate.
      if (this.viewModelKeys.containsKey(modelClass)) {
         return this.hiltFactory.c(modelClass, extras);
      }
      return this.delegate.c(modelClass, extras);
   }
}
