package q7

/** The holder of the bound playback service, under the name the editor's effect switches import. */
typealias MusicServiceHolder = app.player.PlayerHolder
