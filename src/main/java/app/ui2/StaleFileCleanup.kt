package app.ui2

import app.model2.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

private suspend fun FolderDetailFragment.removeStaleFiles(
    filesData: MutableList<Song>?,
    filteredFiles: ArrayList<Song>
) {
    // Songs whose url is null are never removed; only those whose file is missing are dropped from
    // filteredFiles.
    filesData?.forEach { file ->
        file.url?.let {
            if (!File(it).exists()){
                if (filteredFiles.isNotEmpty()) filteredFiles.remove(file)
            }
        }
    }
    // AlbumFragment is built on the main thread with the pruned list.
    withContext(Dispatchers.Main){
        AlbumFragment(this@removeStaleFiles, filteredFiles)
    }
}

/**
 * The folder's songs changed (FragmentCallback kind 1): the songs of [filesData] whose file is
 * gone are dropped from [filteredFiles], and the rest are shown.
 */
internal suspend fun FolderDetailFragment.updateSongs(filesData: List<Song>?, filteredFiles: ArrayList<Song>) =
    removeStaleFiles(filesData?.toMutableList(), filteredFiles)
