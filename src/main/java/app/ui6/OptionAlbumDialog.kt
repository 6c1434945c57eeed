package app.ui6

/** The album option sheet, as some callers name it. */
typealias OptionAlbumDialog = OptionAlbumDialogFragment
