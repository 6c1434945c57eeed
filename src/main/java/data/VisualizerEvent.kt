package data

/** The visualizer's state events (loading, loaded, ...) posted on the event bus. */
typealias VisualizerEvent = app.model2.AppEvents
