/*
 * A suspend lambda that passes its captured text to the wrapped callback once and completes with
 * Unit without suspending.
 */
package visualization;

import kotlin.coroutines.Continuation;

import functions.Callback;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StringInvokeCoroutine extends SuspendLambda implements Callback {
   public final Callback callback;

   public final String text;

   public StringInvokeCoroutine(Callback callback, String text, Continuation completion) {
      // Arity 1 counts only the continuation, since the text is captured rather than passed in.
      super(1, completion);
      this.callback = callback;
      this.text = text;
   }

   @Override
   public final Continuation create(Continuation completion) {
      // Copies carry the same callback and text and are bound to the new continuation.
      return new StringInvokeCoroutine(this.callback, this.text, completion);
   }

   @Override
   public final Object invoke(Object completion) {
      // Builds the copy and runs its body at once with Unit as the resume value.
      return ((StringInvokeCoroutine)this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failed resume result, so the callback receives the text only on success.
      ResultKt.throwOnFailure(result);
      this.callback.invoke(this.text);
      return Unit.INSTANCE;
   }
}
