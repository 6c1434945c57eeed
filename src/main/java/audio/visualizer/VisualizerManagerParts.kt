package audio.visualizer

import app.util2.PresetListener

/** The player's OpenSL context that the effect factory (kind 30) makes its effects on. */
internal val PresetListener.playerContext: Any?
    get() = target
