package app.library

/** The folder row callbacks of the library lists, under the name the folder adapter imports. */
typealias FolderSelectionListener = player.callbacks.FolderSelectionListener
