package playback

/** The holder of the bound playback service, under the name the preset list imports. */
typealias PlayerHolder = app.player.PlayerHolder
