package app.sort.dialog

/** The song option sheet, under the name the list screens and the player open it by. */
typealias OptionMoreDialog = OptionSongDialogFragment
