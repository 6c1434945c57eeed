/*
 * Exposes four effect values as lazy properties: effectList, effectOrder, effectEnabled and
 * effectSettings. None is built until it is first read, and each is then kept for the lifetime of
 * this ViewModel.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.effect.viewmodel

import android.app.Application
import base.BaseViewModel
import defaults.ViewModelDefaults

class EffectManagerViewModel(application: Application) : BaseViewModel(application) {


    val effectList             by lazy(ViewModelDefaults.EFFECT_LIST)
    val effectOrder            by lazy(ViewModelDefaults.EFFECT_ORDER)
    val effectEnabled          by lazy(ViewModelDefaults.EFFECT_ENABLED)
    val effectSettings         by lazy(ViewModelDefaults.EFFECT_SETTINGS)

}
