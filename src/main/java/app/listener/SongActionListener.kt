package app.listener

/** The song-row action listener, under the name the add-to-playlist screen imports. */
typealias SongActionListener = player.callbacks.SongActionListener
