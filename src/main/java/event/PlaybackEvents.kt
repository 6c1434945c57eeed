package event

/* The music service's events under the names it posts them with. */
typealias PlaybackUpdated = playback.PlayStateChangedEvent
typealias SongChanged = playback.RecentPlayedEvent
typealias EditorEvent = app.model2.AppEvents
typealias AudioPresetChangeEvent = events.AudioPresetChangeEvent
