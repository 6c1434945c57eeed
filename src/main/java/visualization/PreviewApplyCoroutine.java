/*
 * A suspend lambda that applies the stored text parameters to the editor preview once and
 * completes with Unit, never suspending. The preview and parameters are fixed at construction and
 * carried into every copy.
 */
package visualization;

import kotlin.coroutines.Continuation;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.TextViewEditorPreview;

import app.visualizer3.TextParams;

import functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PreviewApplyCoroutine extends SuspendLambda implements Function2 {
   public final TextParams data;

   public final TextViewEditorPreview preview;

   public PreviewApplyCoroutine(TextViewEditorPreview preview, TextParams params, Continuation completion) {
      // Arity 2 counts the scope argument and the continuation that invoke receives.
      super(2, completion);
      this.preview = preview;
      this.data = params;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The scope value is not used, so the copy keeps only the preview and parameters and binds
      // them to the new continuation.
      return new PreviewApplyCoroutine(this.preview, this.data, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh instance for the completion and runs its body at once, so the parameters
      // are applied on the caller's current thread.
      return ((PreviewApplyCoroutine)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown before anything is applied, leaving the preview
      // unchanged.
      ResultKt.throwOnFailure(result);
      this.preview.applyTextParams(this.data);
      return Unit.INSTANCE;
   }
}
