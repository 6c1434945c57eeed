/*
 * Coroutine body that opens an UpdateAppDialog as a child dialog of the given MainFragment. Each
 * call to invoke builds a fresh instance through create and runs it at once. The body never
 * suspends, so it finishes in one step.
 */
package app.main;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui10.UpdateAppDialog;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.ResultKt;

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.ContextExKt;

import functions.Function2;

public final class ShowChildDialogAction extends SuspendLambda implements Function2 {
   public final MainFragment fragment;

   public ShowChildDialogAction(MainFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ShowChildDialogAction(this.fragment, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The scope argument is only cast; the new instance keeps just the fragment and the
      // continuation.
      return ((ShowChildDialogAction)this.create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows when the coroutine resumed with a failure, before any dialog is created.
      ResultKt.throwOnFailure(result);
      UpdateAppDialog dialog = new UpdateAppDialog();
      // The dialog is shown through the fragment itself, so it belongs to this fragment's child
      // dialogs.
      ContextExKt.showChildDialog(this.fragment, dialog);
      return Unit.INSTANCE;
   }
}
