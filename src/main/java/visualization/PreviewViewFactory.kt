/*
 * Acts as a no-argument factory whose mode picks what it returns for the preview. Mode 0 returns
 * the 8sdp dimension as a float. Any other mode returns a new TextView that wraps its content and
 * is centred inside a FrameLayout.
 */
package visualization

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.dimenFloat
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.TextViewEditorPreview
import app.ui.resources.SdpDimens

class PreviewViewFactory(
    val preview: TextViewEditorPreview,
    val mode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val i = TextViewEditorPreview.DEFAULT_STATE
                val context = preview.context
                return context.dimenFloat(SdpDimens._8sdp)
            }
            else -> {
                val i = TextViewEditorPreview.DEFAULT_STATE
                // If the preview has no context, the result is null rather than a view.
                return preview.context?.let { ctx ->
                    android.widget.TextView(ctx).apply {
                        // These params are FrameLayout.LayoutParams, so the gravity only takes
                        // effect when the TextView is added to a FrameLayout.
                        layoutParams = android.widget.FrameLayout.LayoutParams(
                            android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply { gravity = android.view.Gravity.CENTER }
                    }
                }
            }
        }
    }
}
