package app.ui7

/** The artist option sheet, as some callers name it. */
typealias ArtistOptionMoreDialog = OptionArtistDialogFragment
