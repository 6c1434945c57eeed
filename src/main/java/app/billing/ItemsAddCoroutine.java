/*
 * Tells every listener registered on a BillingManager that a batch of items was added, packaged as
 * a two-argument suspend lambda. invoke builds a fresh copy through create and runs invokeSuspend
 * at once with Unit. The body walks owner.listeners in list order, hands the same captured items
 * list to onItemsAdded on each one, and returns Unit without ever suspending.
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

public final class ItemsAddCoroutine extends SuspendLambda implements Function2 {
   public final ArrayList items;
   public final BillingManager owner;

   public ItemsAddCoroutine(final BillingManager owner, final ArrayList items, final Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
      this.items = items;
   }

   /**
    * value is ignored; owner and items carry over into a new instance bound to the given
    * continuation.
    */
   public final Continuation create(Object value, Continuation continuation) {
      return (Continuation)(new ItemsAddCoroutine(this.owner, this.items, continuation));
   }

   public final Object invoke(Object scope, Object continuation) {
      return ((ItemsAddCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // A listener that changes owner.listeners during the loop can make the ArrayList iterator
      // throw ConcurrentModificationException.
      Iterator listeners = ((ArrayList)this.owner.listeners).iterator();

      while(listeners.hasNext()) {
         ((ItemsListener)listeners.next()).onItemsAdded(this.items);
      }

      return Unit.INSTANCE;
   }
}
