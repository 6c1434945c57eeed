package app.player

import app.billing.consume.ConsumeHandler
import app.database.PlaylistSongDao
import app.model2.ArtworkSource
import app.sort.dialog.storeCover

/** Keeps the image file at [songId] (its path) as the chosen cover of [artwork], then tells [handler]. */
suspend fun loadDetail(
    artwork: ArtworkSource,
    playlistSongDao: PlaylistSongDao,
    songId: String,
    handler: ConsumeHandler,
) {
    storeCover(playlistSongDao, artwork, songId)
    handler.onCoverStored(artwork)
}
