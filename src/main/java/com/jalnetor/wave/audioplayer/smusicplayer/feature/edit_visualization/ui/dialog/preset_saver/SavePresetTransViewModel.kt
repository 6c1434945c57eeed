/*
 * Holds two values, transitionPresets and transitionDefaults, each built once on first read by its
 * ViewModelDefaults initializer and then reused.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.dialog.preset_saver

import android.app.Application
import base.BaseViewModel
import defaults.ViewModelDefaults

class SavePresetTransViewModel(application: Application) : BaseViewModel(application) {

    val transitionPresets       by lazy(ViewModelDefaults.TRANSITION_PRESETS)
    val transitionDefaults      by lazy(ViewModelDefaults.TRANSITION_DEFAULTS)
}
