/*
 * A suspend lambda that, when run, calls the wrapped callback with an empty string and completes
 * with Unit without ever suspending.
 */
package visualization;

import kotlin.coroutines.Continuation;

import functions.Callback;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BlankInvokeCoroutine extends SuspendLambda implements Callback {
   public final Callback callback;

   public BlankInvokeCoroutine(Callback callback, Continuation completion) {
      // Arity 1 counts only the continuation, since the lambda takes no other argument.
      super(1, completion);
      this.callback = callback;
   }

   @Override
   public final Continuation create(Continuation completion) {
      // Each invocation gets a fresh copy bound to the new continuation, sharing the same
      // callback.
      return new BlankInvokeCoroutine(this.callback, completion);
   }

   @Override
   public final Object invoke(Object completion) {
      // Builds a new instance for the completion and runs its body at once with Unit as the resume
      // value.
      return ((BlankInvokeCoroutine)this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown before the callback is called.
      ResultKt.throwOnFailure(result);
      this.callback.invoke("");
      return Unit.INSTANCE;
   }
}
