package app.ui2

/** The song row listener under the name the playlist detail screen imports. */
typealias SongActionListener = player.callbacks.SongActionListener
