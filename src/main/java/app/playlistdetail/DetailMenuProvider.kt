package app.playlistdetail

/** The detail screen's toolbar menu (type 0: the playlist's settings item opens its option sheet). */
typealias DetailMenuProvider = ToolbarMenuProvider
