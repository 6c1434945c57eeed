/*
 * Loads local images in the background. loadImages hands a LocalImageLoader bound to this
 * ViewModel to launchIO on viewModelScope, and localImages is created lazily on first read.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.viewmodel.sprite

import android.app.Application
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.launchIO
import defaults.ViewModelDefaults
import imageloader.LocalImageLoader
import imageprovider.LocalImageProvider

class LocalImageViewModel(
    application   : Application,
    val localImageProvider : LocalImageProvider
) : BaseViewModel(application) {
    val localImages by lazy(ViewModelDefaults.LOCAL_IMAGES)
    /**
     * The launched job is not stored, so each call starts a new load without cancelling an earlier
     * one.
     */
    fun loadImages() {
        launchIO(viewModelScope, LocalImageLoader(this, null))
    }
}
