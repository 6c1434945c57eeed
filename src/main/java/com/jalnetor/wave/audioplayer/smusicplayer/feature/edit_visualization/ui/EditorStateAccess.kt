package com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui

import android.view.View
import androidx.lifecycle.LiveData
import app.propeditor.VisualizerEditorFragment
import app.visualization.VisualizerScreen
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.animation.AnimationPack
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer

// The editor state (the editor fragment's VisualizerScreen) as the editor screen reads it.

fun VisualizerEditorFragment.getEditorState(): VisualizerScreen = editorState

fun VisualizerScreen.clearSelection() = deselectModel()

fun VisualizerScreen.getLayers(): List<Layer> = layers

fun VisualizerScreen.getAnimationPacks(): List<AnimationPack> = animationPacks

fun VisualizerScreen.getEffects(): List<Effect> = effects

/** The folder of the theme being edited. */
fun VisualizerScreen.getThemeId(): LiveData<String?> = pathState

fun VisualizerScreen.getThemeVersion(): Int = themeVersion

val VisualizerScreen.isLoading: Boolean
    get() = isLoadingPreset

/** A layer removal waiting for the render thread. */
var VisualizerScreen.isRemoving: Boolean
    get() = hasPendingLayerRemoval
    set(value) {
        hasPendingLayerRemoval = value
    }

var VisualizerScreen.pendingRemovalLayer: Layer?
    get() = pendingLayer
    set(value) {
        pendingLayer = value
    }

// The editor sheet's BottomSheetBehavior members under the short names the screen calls.

fun <V : View> BottomSheetBehavior<V>.H(hideable: Boolean) {
    isHideable = hideable
}

fun <V : View> BottomSheetBehavior<V>.w(callback: BottomSheetBehavior.BottomSheetCallback) {
    addBottomSheetCallback(callback)
}

fun <V : View> BottomSheetBehavior<V>.J(state: Int) {
    this.state = state
}

val <V : View> BottomSheetBehavior<V>.l0: Int
    get() = state
