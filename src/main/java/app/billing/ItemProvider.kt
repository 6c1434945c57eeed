package app.billing

import frames.LayoutProvider

/** Gives the keyframe that is current at the last progress it was told. */
interface ItemProvider {
    fun createUnsupportedHandler(): LayoutProvider
}
