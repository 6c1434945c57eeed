package app.ui.artist

import app.ui2.HiltLibraryFragment

/** The Hilt base of this package's screen, as the screen names it (see [HiltLibraryFragment]). */
typealias HiltFragmentComponent<T> = HiltLibraryFragment<T>
