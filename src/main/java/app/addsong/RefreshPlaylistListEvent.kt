package app.addsong

/** Posted after songs were added to a new playlist: screens listing the playlists read them again. */
class RefreshPlaylistListEvent
