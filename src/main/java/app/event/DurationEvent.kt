package app.event

/** The playback position event under the name the visualizer preview receives it with. */
typealias DurationEvent = model.DurationEvent
