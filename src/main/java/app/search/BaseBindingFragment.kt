package app.search

import app.ui2.HiltLibraryFragment

/** The Hilt base of this package's screen, as the screen names it (see [HiltLibraryFragment]). */
typealias BaseBindingFragment<T> = HiltLibraryFragment<T>
