/*
 * Holds two lazily created values, sprites and spriteSelection, each built from its
 * ViewModelDefaults initializer on first read.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.viewmodel.sprite

import android.app.Application
import base.BaseViewModel
import defaults.ViewModelDefaults

class SpriteManagerViewModel(application: Application) : BaseViewModel(application) {

    val sprites by lazy(ViewModelDefaults.SPRITES)

    val spriteSelection by lazy(ViewModelDefaults.SPRITE_SELECTION)

}
