package app.ui.multiselect

/** The Hilt base of this package's screen, as the screen names it (see [MultiSelectBase]). */
typealias BaseBindingFragment<T> = MultiSelectBase<T>
