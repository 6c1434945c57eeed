/*
 * Suspend lambda body that passes its result to ResultKt.throwOnFailure, then returns the same
 * result unchanged.
 */
package ui.coroutine;

import coroutines.SuspendLambdaBase;

import app.context.Continuation;

import support.ResultKt;

public final class SuspendLambdaOne extends SuspendLambdaBase {

   public SuspendLambdaOne(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      return $result;
   }
}
