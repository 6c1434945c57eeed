package com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewbinding.ViewBinding
import app.di.VisualizerEntryPoint
import base.BaseBindingView
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * The injecting base of TextViewEditorPreview (what Hilt would generate for the view): fills its
 * @Inject fields from the application's components when it is made, and gives it viewScope, a
 * coroutine scope that lives while the view is attached (null while it is not).
 */
abstract class Hilt_TextViewEditorPreview<VB : ViewBinding>(
    context: Context,
    attrs: AttributeSet?
) : BaseBindingView<VB>(context, attrs) {

    var viewScope: CoroutineScope? = null
        private set

    init {
        inject()
    }

    private fun inject() {
        val entryPoint = EntryPointAccessors.fromApplication(context, VisualizerEntryPoint::class.java)
        (this as TextViewEditorPreview).spectrumManager = entryPoint.getJalveMexManager()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewScope = MainScope()
    }

    override fun onDetachedFromWindow() {
        viewScope?.cancel()
        viewScope = null
        super.onDetachedFromWindow()
    }
}
