package com.badlogic.gdx.backends.android

/**
 * The Android graphics of libGDX under the short name the visualizer editor files use.
 */
typealias l_2 = AndroidGraphics
