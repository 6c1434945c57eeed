/*
 * Walks the listener list of a BillingManager from inside a two-argument suspend lambda. invoke
 * makes a fresh copy through create and runs invokeSuspend directly with Unit. The body visits
 * owner.listeners in list order, passes no items to any listener, and returns Unit without
 * suspending.
 */
package app.billing;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.support.ResultKt;

import kotlin.Unit;

import app.res.ItemsListener;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemsRefreshCoroutine extends SuspendLambda implements Function2 {
   public final BillingManager owner;

   public ItemsRefreshCoroutine(final BillingManager owner, final Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   /**
    * value is ignored; the same owner is carried into a new instance bound to the given
    * continuation.
    */
   public final Continuation create(Object value, Continuation continuation) {
      return (Continuation)(new ItemsRefreshCoroutine(this.owner, continuation));
   }

   public final Object invoke(Object scope, Object continuation) {
      return ((ItemsRefreshCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // owner.listeners must be an ArrayList, or this cast throws ClassCastException before any
      // listener is visited.
      Iterator listeners = ((ArrayList)this.owner.listeners).iterator();

      while(listeners.hasNext()) {
         // only dereferences each listener, failing on a null entry
         ((ItemsListener)listeners.next()).getClass();
      }

      return Unit.INSTANCE;
   }
}
