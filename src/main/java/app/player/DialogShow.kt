package app.player

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows the dialog in manager, tagged with its class name (as the player screen's tasks show their sheets). */
internal fun DialogFragment.show(manager: FragmentManager) = show(manager, this::class.java.simpleName)
