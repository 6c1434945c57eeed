/*
 * Groups songs by the name of their parent directory. When given an empty list, it first scans the
 * device on Dispatchers.IO. Songs without a url are skipped, and folder order follows HashMap
 * iteration.
 */
package app.media

import app.model2.Folder
import app.model2.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FolderGrouping(
    private val tracks: List<Song>,
    private val repository: TrackQuery
) {
    suspend fun group(): MutableList<Folder> {
        val scanned: List<Song> = if (tracks.isEmpty()) {
            withContext(Dispatchers.IO) {
                val scanner = SongScanner(repository)
                scanner.scan()
            }
        } else {
            tracks
        }
        val allTracks: MutableList<Song> = ArrayList(scanned)
        val mFolders: MutableList<Folder> = ArrayList()
        val groupedTracks = HashMap<String, ArrayList<Song>>()
        for (track in allTracks) {
            val full = track.url ?: continue
            val sp = full.split("/")
            // This is the second-to-last path segment, e.g. "/storage/Music/Rock/a.mp3" gives
            // "Rock". Folders with the same name in different places therefore merge.
            val folderName = sp[sp.size - 2]
            groupedTracks.getOrPut(folderName) { ArrayList() }.add(track)
        }
        for (key in groupedTracks.keys) {
            mFolders.add(Folder(key, groupedTracks[key]!!))
        }
        return mFolders
    }
}
