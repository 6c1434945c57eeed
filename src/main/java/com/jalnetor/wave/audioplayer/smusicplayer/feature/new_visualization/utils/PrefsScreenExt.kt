package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils

import app.media.PlayerPrefs

/** The screen size PlayerPrefs keeps, read in property form by the album-art loader. */
internal val PlayerPrefs.screenWidth: Int
    get() = getScreenWidth()

internal val PlayerPrefs.screenHeight: Int
    get() = getScreenHeight()
