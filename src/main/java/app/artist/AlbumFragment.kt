package app.artist

import app.ui2.HiltLibraryFragment

/** The Hilt base of this package's screen, as the screen names it (see [HiltLibraryFragment]). */
typealias AlbumFragment<T> = HiltLibraryFragment<T>
