package app.visualization.effect

import app.media.PlayerPrefs

/** The stored real screen height in px (0 until measured). */
val PlayerPrefs.screenHeight: Int
    get() = getScreenHeight()
