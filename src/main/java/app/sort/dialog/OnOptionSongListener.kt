package app.sort.dialog

import app.model2.OptionItem
import app.model2.Song

/**
 * The parent of the song option sheet (OptionSongDialogFragment casts its parent fragment to the
 * nested listener and hands it the chosen option). List screens override [onOptionSelected]; the
 * playlist screen handles the option in [onSongOption] (its own name for it), which the sheet's
 * call reaches through the default body here.
 */
interface OnOptionSongListener : OptionSongDialogFragment.OnOptionSongListener {

    /** The option chosen for song, for screens that name their handler so. */
    fun onSongOption(option: OptionItem, song: Song) {}

    override fun onOptionSelected(option: OptionItem, song: Song) = onSongOption(option, song)
}
