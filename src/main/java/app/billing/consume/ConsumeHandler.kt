package app.billing.consume

import app.model2.ArtworkSource
import app.player.MusicViewModel

/**
 * Told when a chosen cover was stored: the library is read again, so the lists bind the items anew
 * and their cover loaders pick the new image up.
 */
class ConsumeHandler(private val viewModel: MusicViewModel) {
    fun onCoverStored(artwork: ArtworkSource) {
        viewModel.refreshSongs()
    }
}
