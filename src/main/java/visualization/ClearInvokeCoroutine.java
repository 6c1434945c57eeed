/*
 * A suspend lambda that passes an empty string to the wrapped callback once and finishes with
 * Unit, with no suspension point.
 */
package visualization;

import kotlin.coroutines.Continuation;

import functions.Callback;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ClearInvokeCoroutine extends SuspendLambda implements Callback {
   public final Callback callback;

   public ClearInvokeCoroutine(Callback callback, Continuation completion) {
      // Arity 1 means the lambda takes only its continuation.
      super(1, completion);
      this.callback = callback;
   }

   @Override
   public final Continuation create(Continuation completion) {
      // Binds a fresh copy to the given continuation so each run has its own coroutine state.
      return new ClearInvokeCoroutine(this.callback, completion);
   }

   @Override
   public final Object invoke(Object completion) {
      // Creates the copy and runs its body immediately with Unit, returning that body's result.
      return ((ClearInvokeCoroutine)this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failure carried by the resume value, so the callback runs only on success.
      ResultKt.throwOnFailure(result);
      this.callback.invoke("");
      return Unit.INSTANCE;
   }
}
