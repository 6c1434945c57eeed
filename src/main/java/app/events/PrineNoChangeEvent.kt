package app.events

/** The audio effect change event under the name the effect handlers post it with. */
typealias PrineNoChangeEvent = events.AudioPresetChangeEvent
