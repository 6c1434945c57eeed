package app.ui2

import app.model2.Song
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible

/**
 * The folder's songs after the stale files were dropped (StaleFileCleanup): the list shows them,
 * and the empty state follows.
 */
internal fun AlbumFragment(fragment: FolderDetailFragment, songs: ArrayList<Song>) {
    fragment.songAdapter.submitList(ArrayList<Any?>(songs))
    fragment.showEmptyState()
}

/** The no-result view shows when the folder's list holds no song, the list otherwise. */
fun FolderDetailFragment.showEmptyState() {
    val binding = view?.let { binding } ?: return
    if (songAdapter.items.none { it is Song }) {
        binding.noResult.root.visible()
        binding.rvSongs.gone()
    } else {
        binding.noResult.root.gone()
        binding.rvSongs.visible()
    }
}
