/*
 * Shows a text preview in the editor and keeps a second, detached TextView that callers attach to
 * a FrameLayout through addPreviewTo. applyTextParams styles both views from TextParams. export
 * styles the detached view and reports the path once that view has drawn. The exportAllowed flag
 * keeps a second export from starting while one is running. Hiding this view clears both texts, so
 * any later export reports an empty string.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.doOnViewDrawn
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.launchIO
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.launchMain
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutGdxTextEditorBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.theme3.RenbeViaOptions
import textstyle.ColorItem
import app.visualizer3.TextParams
@AndroidEntryPoint
class TextViewEditorPreview(
  context: Context,
  attrs: AttributeSet?
): Hilt_TextViewEditorPreview<LayoutGdxTextEditorBinding>(context, attrs) {
  var onVisibilityChange: ((Int) -> Unit)? = null
  /**
   * Cleared when an export starts and set again when it reports, so overlapping export calls
   * return early with an empty string.
   */
  var exportAllowed = true
  var exportPending = false
  @Inject
  lateinit var spectrumManager: JalveMexManager
  /**
   * Lazy, so it keeps the editor's text size from first use; later applyStyle calls resize
   * tvEditor but never change this base.
   */
  private val baseTextSize: Float by lazy { binding.tvEditor.textSize }
  var scaleRatio = 1f
  private val viewToDraw: TextView? by lazy { TextView(context) }

  fun addPreviewTo(frameLayout: FrameLayout) {
    frameLayout.addView(viewToDraw)
  }

  fun export(
    isShared: Boolean,
    path: String?,
    text: TextParams?,
    onExported: (String) -> Unit
  ) {
    if (viewToDraw?.text.isNullOrEmpty()) {
      onExported("")
      return
    }
    if (!exportAllowed) {
      // An export is still running, remember the request instead
      exportPending = true
      onExported("")
      return
    }
    exportAllowed = false
    text?.also { params ->
      viewToDraw?.doOnViewDrawn {
        viewScope?.launchIO {
          exportAllowed = true
          onExported(path.orEmpty())
        }
      }
      // With no viewScope this returns only from the also block, so control falls to the fallback
      // below, which frees the flag and reports at once.
      viewScope?.launchMain { applyTextParams(params) } ?: return@also
      return
    }
    viewScope?.launchIO {
      exportAllowed = true
      onExported(path.orEmpty())
    } ?: run {
      exportAllowed = true
      onExported(path.orEmpty())
    }
  }

  @SuppressLint("SetTextI18n")
  private fun applyStyle(view: TextView, it: TextParams, scale: Float) {
    val defaultSize = baseTextSize
    view.setTextSize(
      TypedValue.COMPLEX_UNIT_PX,
      defaultSize + it.textSize / 100f * 10 * defaultSize * scale
    )
    view.setTextColor(Color.parseColor(it.textColor))
    view.setShadowLayer(it.shadowRadius, 1f * it.shadowDx, 1f * it.shadowDy, Color.parseColor(it.shadowColor))
    view.gravity = Gravity.CENTER
    view.text = it.text
    // Index 0 means the default typeface; any other index reads a ColorItem from fonts and uses
    // its value as an asset path.
    view.typeface = if (it.fontIndex == 0) {
      Typeface.DEFAULT
    } else {
      val fontName = (RenbeViaOptions.fonts[it.fontIndex] as ColorItem).value.toString()
      Typeface.createFromAsset(context.assets, fontName)
    }
  }

  fun applyTextParams(textParams: TextParams) {
    // The editor view is restyled only at a non-default scale; the detached view always uses scale
    // 1.
    if (scaleRatio != 1f) {
      applyStyle(binding.tvEditor, textParams, scaleRatio)
    }
    applyStyle(viewToDraw ?: return, textParams, 1f)
  }

  override fun setVisibility(visibility: Int) {
    super.setVisibility(visibility)
    onVisibilityChange?.invoke(visibility)
    if (visibility == INVISIBLE || visibility == GONE) {
      binding.tvEditor.text = ""
      viewToDraw?.text = ""
    }
  }

  override fun getViewBinding(): LayoutGdxTextEditorBinding {
    return LayoutGdxTextEditorBinding.inflate(context.layoutInflater, this, true)
  }

  companion object {
    /** The preview's starting scale ratio (the text drawn at its laid-out size). */
    const val DEFAULT_STATE = 1f

    /** The off-screen TextView the preview draws its text into (the one saved as the bitmap). */
    @JvmStatic
    fun viewOf(preview: TextViewEditorPreview): TextView? = preview.viewToDraw
  }
}
