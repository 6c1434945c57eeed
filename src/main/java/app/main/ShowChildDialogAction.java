package app.main;

import app.ui10.UpdateAppDialog;

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.ContextExKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body with no suspension points. It shows an update dialog as a child of the fragment
 * and completes in one step.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ShowChildDialogAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final MainFragment fragment;

   public ShowChildDialogAction(MainFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return new ShowChildDialogAction(this.fragment, completion);
   }

   @Override
   public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
      // Each invocation gets a fresh instance bound to the given completion.
      return ((ShowChildDialogAction) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if resumed with a failure, so the dialog is not shown after an error.
      ResultKt.throwOnFailure(result);
      UpdateAppDialog dialog = new UpdateAppDialog();
      ContextExKt.showChildDialog(this.fragment, dialog);
      return Unit.INSTANCE;
   }
}
