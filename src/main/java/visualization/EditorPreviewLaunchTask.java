/*
 * A no-argument function that, when invoked, starts the save work through PreviewSaveLauncher in
 * the preview's view scope. It passes on the stored text, the preview, the merge flag and the
 * completion callback.
 */
package visualization;

import kotlinx.coroutines.CoroutineScope;

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.CoroutinesExtKt;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.TextViewEditorPreview;

import kotlin.Unit;

import functions.Callback;
import functions.Function0;

public final class EditorPreviewLaunchTask implements Function0 {
   public final Callback callback;

   public final TextViewEditorPreview preview;

   public final String text;

   public final boolean allowMerge;

   public EditorPreviewLaunchTask(TextViewEditorPreview view, boolean isMerge, String fileName, Callback onDoneCallback) {
      this.preview = view;
      this.allowMerge = isMerge;
      // The fileName argument is kept as text and handed to the launcher unchanged.
      this.text = fileName;
      this.callback = onDoneCallback;
   }

   @Override
   public final Object invoke() {
      TextViewEditorPreview editor = this.preview;
      CoroutineScope viewScope = editor.getViewScope();
      // When the preview has no view scope, nothing is launched and the callback is not passed on.
      // Unit is returned either way.
      if (viewScope != null) {
         PreviewSaveLauncher.launch(viewScope, this.text, editor, this.allowMerge, this.callback);
      }

      return Unit.INSTANCE;
   }
}
