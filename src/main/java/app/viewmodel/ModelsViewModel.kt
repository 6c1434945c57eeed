package app.viewmodel

/** The editor screen's picks, whose selected tab the adding screen follows. */
typealias ModelsViewModel = obsalor.handlers.EditorPicksViewModel
