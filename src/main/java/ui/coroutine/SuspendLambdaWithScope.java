/*
 * Suspend lambda that hands its completion and ContextOperations to the base constructor; its body
 * passes the result to ResultKt.throwOnFailure and then returns it unchanged.
 */
package ui.coroutine;

import coroutines.SuspendLambdaWithScopeBase;

import support.ResultKt;

import app.context.ContextOperations;
import app.context.Continuation;

public final class SuspendLambdaWithScope extends SuspendLambdaWithScopeBase {

   public SuspendLambdaWithScope(Continuation completion, ContextOperations multicast) {
      super(completion, multicast);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      return $result;
   }
}
