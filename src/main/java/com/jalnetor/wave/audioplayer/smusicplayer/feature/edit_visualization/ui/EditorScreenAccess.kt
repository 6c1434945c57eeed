package com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui

import android.app.AlertDialog
import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.adapter2.LayerAdapter
import app.ui.adapter2.VisualizerSkinAdapter
import app.util.DialogFactory
import app.visualizer3.ModelSelector
import app.visualizer4.SpriteProject
import app.visualizer4.SpriteViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer

// What the editor screen (ObsaLorActivity) calls on its views, adapters and view models.

/** Sets a LiveData's value on the main thread (the name the editor screen calls). */
fun <T> MutableLiveData<T>.k(value: T) {
    this.value = value
}

/** Touch editing of the canvas off, e.g. while the text preview covers it. */
fun ObsaLorActivity.deActiveGestureDetection() {
    editorFragment.getEditorState().setGestureDetection(false)
}

fun ObsaLorActivity.activeGestureDetection() {
    editorFragment.getEditorState().setGestureDetection(true)
}

/**
 * Sizes the frame that marks the edited preset on screen: the given width, and the height that
 * keeps the screen's aspect (a preset fills the whole screen when it plays).
 */
fun FrameLayout.setFrameWidth(width: Int) {
    val metrics = resources.displayMetrics
    val params = layoutParams ?: return
    params.width = width
    params.height = (width.toLong() * metrics.heightPixels / metrics.widthPixels.coerceAtLeast(1)).toInt()
    layoutParams = params
}

/** The editor's layers, topmost first. */
fun LayerAdapter.setItems(layers: List<Layer>?) {
    submitData(layers ?: emptyList())
}

/** A new layer goes on top of the list. */
fun LayerAdapter.insertItem(layer: Layer) {
    insertItem(0, layer)
}

/** Drops a layer's row; the editor removes the layer itself on its render thread. */
fun LayerAdapter.removeItem(layer: Layer) {
    val index = items.indexOf(layer)
    if (index < 0) return
    items.removeAt(index)
    notifyItemRemoved(index)
    notifyListeners(items)
}

/** The skins of the edited visualizer. */
fun VisualizerSkinAdapter.setItems(selectors: List<ModelSelector?>) {
    submitData(selectors.filterNotNull())
}

/** The sprite picked in the sprite manager. */
fun SpriteViewModel.getProjectLiveData(): LiveData<SpriteProject?> = projectLiveData

/** A loading dialog (already on screen; null while another one shows). */
fun DialogFactory.createLoadingDialog(context: Context): AlertDialog? = showLoadingDialog(context)
