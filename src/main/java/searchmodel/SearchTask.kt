package searchmodel

import app.playlist.AddSongViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import launcher.SuspendTask

/**
 * Searches the sheet's playlists for [text]: the view model posts the query and the playlists whose
 * name contains it, and those are also put in [found]. [completion], when given, is resumed after.
 */
class SearchTask(
    private val viewModel: AddSongViewModel,
    private val text: String,
    private val found: ArrayList<Any>,
    private val completion: Continuation<Unit>?
) : SuspendTask {
    override suspend fun run(scope: CoroutineScope) {
        viewModel.searchPlaylists(text)
        viewModel.searchResults.value?.let { results ->
            found.clear()
            results.filterNotNullTo(found)
        }
        completion?.resume(Unit)
    }
}
