package app.sort.dialog

import app.database.PlaylistEntry
import app.model2.OptionItem

/** A screen that handles the option chosen in a playlist's option sheet. */
interface OptionSelectionListener {

    fun onPlaylistOptionSelected(optionItem: OptionItem, playlistWithSongs: PlaylistEntry)
}
