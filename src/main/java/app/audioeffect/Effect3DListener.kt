package app.audioeffect

import app.model.NamedCode

/** Told which 3D preset row was tapped in the list of the 3D effect screen. */
typealias Effect3DListener = (NamedCode) -> Unit
