package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.theme.detail

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager

/** The folder the default presets are installed into (JalveMexManager.parentInternalPresetDirDefault). */
internal fun JalveMexManager.getParentInternalPresetDirDefault(): String = parentInternalPresetDirDefault
