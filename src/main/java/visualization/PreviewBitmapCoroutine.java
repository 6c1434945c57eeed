/*
 * A suspend lambda that renders the preview's text view into a bitmap and returns it as the
 * coroutine result, or null when the preview has no text view.
 */
package visualization;

import android.widget.TextView;

import kotlin.coroutines.Continuation;

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.ViewExKt;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.TextViewEditorPreview;

import functions.Callback;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PreviewBitmapCoroutine extends SuspendLambda implements Callback {
   public final TextViewEditorPreview preview;

   public PreviewBitmapCoroutine(TextViewEditorPreview preview, Continuation completion) {
      // Arity 1 counts only the continuation, so invoke takes just the completion.
      super(1, completion);
      this.preview = preview;
   }

   @Override
   public final Continuation create(Continuation completion) {
      // Binds a fresh copy to the given continuation, keeping the same preview.
      return new PreviewBitmapCoroutine(this.preview, completion);
   }

   @Override
   public final Object invoke(Object completion) {
      // Creates the copy and runs its body immediately, returning the bitmap or null directly.
      return ((PreviewBitmapCoroutine)this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // viewOf reads the preview's text view, and a missing view yields null rather than an error.
      TextView view = TextViewEditorPreview.viewOf(this.preview);
      if (view != null) {
         // Unlike the lambdas here that return Unit, this body returns the rendered bitmap as the
         // result.
         return ViewExKt.toBitMap(view);
      } else {
         return null;
      }
   }
}
