package app.viewmodel

/** The activity-wide list of the visualizer models the adding screen offers. */
typealias ModelsViewModel = app.visualizer4.ListRefresher
