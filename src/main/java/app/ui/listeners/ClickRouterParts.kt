package app.ui.listeners

import app.evmerex.EvmeRexFragment
import app.jalvemex.BaseThemeFragment

/*
 * The flag ClickRouter's "open the wireless settings" kinds set before they leave the store
 * screen, so the screen knows on its return that the user went to the settings.
 */

/** The store screens keep it as their pending reload: the connection is checked again on return. */
internal var BaseThemeFragment<*>.waitingForSettings: Boolean
    get() = isReloadPending
    set(value) {
        isReloadPending = value
    }

/** The theme detail keeps it in its arguments, so it outlives a re-creation of the screen. */
internal var EvmeRexFragment.waitingForSettings: Boolean
    get() = arguments?.getBoolean(KEY_WAITING_FOR_SETTINGS, false) ?: false
    set(value) {
        (arguments ?: android.os.Bundle().also { arguments = it }).putBoolean(KEY_WAITING_FOR_SETTINGS, value)
    }

private const val KEY_WAITING_FOR_SETTINGS = "waiting_for_settings"
