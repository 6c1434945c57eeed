package app.model2

/** An option picked in a song's option sheet travels as ReturnOptionSongEvent. */
typealias OptionEvent = ReturnOptionSongEvent
