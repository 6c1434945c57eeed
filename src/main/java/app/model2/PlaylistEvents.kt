package app.model2

/*
 * A playlist that was renamed or got new songs travels as ReturnPlaylistDetailEvent, so its detail
 * screen reloads; a deleted one as ReturnPlayListDeleteEvent. These are the names that screens
 * post and receive them under.
 */
typealias PlaylistUpdateEvent = ReturnPlaylistDetailEvent
typealias PlaylistSavedEvent = ReturnPlaylistDetailEvent
typealias PlaylistSelectedEvent = ReturnPlaylistDetailEvent
typealias DeletePlaylistEvent = ReturnPlayListDeleteEvent
