/*
 * Checks whether the fragment's name is taken, then passes the result to NameExistFragmentJob on
 * the main thread; name must be non-null.
 */
package app.playlist2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckNameFragmentJob(
    private val fragment: CreatePlaylistFragment,
) {
    suspend fun run() {
        val viewModel = fragment.getViewModel()
        var exists = viewModel.checkNameExists(fragment.name!!)
        withContext(Dispatchers.Main) {
            NameExistFragmentJob(exists, fragment).run()
        }
    }
}
