/*
 * Exposes one lazily built value, textureTransformer, which its ViewModelDefaults initializer
 * creates the first time it is read.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.viewmodel.sprite

import android.app.Application
import base.BaseViewModel
import defaults.ViewModelDefaults

class TextureSelectorTransformerViewModel(
    application: Application) : BaseViewModel(application) {

    val textureTransformer by lazy(ViewModelDefaults.TEXTURE_TRANSFORMER)

}
