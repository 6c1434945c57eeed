package app.player

import app.model2.ArtworkSource
import app.sort.dialog.storeCover
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A picture of the cover picker's folders was tapped: the image file at imagePath becomes the
 * chosen cover of media (kept in the database; the cover loaders show it first). Nothing happens
 * without an item.
 */
suspend fun LoadDetailCoroutine(viewModel: MusicViewModel, media: ArtworkSource?, imagePath: String) {
    media ?: return
    val dao = viewModel.playlistSongDatabase.playlistSongDao()
    withContext(Dispatchers.IO) {
        storeCover(dao, media, imagePath)
    }
}
