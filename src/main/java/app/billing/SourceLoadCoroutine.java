/*
 * Two-argument suspend lambda holding an ItemProvider and a BillingResponseCode. invoke builds a
 * fresh copy through create and runs invokeSuspend with Unit. The body returns Unit without
 * suspending, and its only work is reading config.code when a source is present.
 */
package app.billing;

import kotlinx.coroutines.CoroutineScope;

import app.billing.consume.BillingResponseCode;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.support.ResultKt;

import kotlin.Unit;

public final class SourceLoadCoroutine extends SuspendLambda implements Function2 {
   public final BillingResponseCode config;
   public final ItemProvider source;

   public SourceLoadCoroutine(final ItemProvider source, final BillingResponseCode config, final Continuation continuation) {
      super(2, continuation);
      this.source = source;
      this.config = config;
   }

   /**
    * value is ignored; source and config are copied into an instance bound to the new
    * continuation.
    */
   public final Continuation create(Object value, Continuation continuation) {
      return (Continuation)(new SourceLoadCoroutine(this.source, this.config, continuation));
   }

   public final Object invoke(Object scope, Object continuation) {
      return ((SourceLoadCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // A null source skips the read, so a null config throws NullPointerException only when
      // source is non-null.
      if (this.source != null) {
         int code = this.config.code;
      }

      return Unit.INSTANCE;
   }
}
