package app.ui2

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.album.AlbumFragment
import app.album.detail.AlbumDetailFragment
import app.artist.ArtistDetailFragment
import app.model2.Folder
import app.model2.Song
import app.player.MusicViewModel
import app.playlistdetail.PlaylistDetailFragment
import app.search2.AlbumSearchDetailFragment
import app.search2.AlbumsTabFragment
import app.search2.ArtistSearchDetailFragment
import app.search2.SearchDetailFragment
import app.songs.SongsFragment
import app.ui.artist.ArtistFragment
import app.ui11.FoldersFragment
import playlist.PlaylistManager
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The undo channel of a screen's "add to queue" snackbar ([AvoidDoubleClickListener] posts to it).
 * A posted value is delivered on the main thread and takes the songs it names back out of the play
 * queue: a list of songs names them itself; a name (album, artist or folder path, as the screen
 * posts) names the queued songs that [matches] it.
 */
class UndoLiveData(
    fragment: Fragment,
    private val matches: (Song, String) -> Boolean,
) : MutableLiveData<Any?>() {

    private val fragmentRef = WeakReference(fragment)

    override fun setValue(value: Any?) {
        super.setValue(value)
        val songs: List<Song> = when (value) {
            is List<*> -> value.filterIsInstance<Song>()
            is String -> ArrayList(PlaylistManager.getInstance().queue).filter { matches(it, value) }.distinct()
            else -> emptyList()
        }
        if (songs.isEmpty()) return
        // The fragment may be gone by the time the post arrives; then there is nothing to undo into.
        val activity = fragmentRef.get()?.activity ?: return
        ViewModelProvider(activity)[MusicViewModel::class.java].removeFromQueue(songs)
    }
}

/** The folder a [Folder]'s songs lie in: the directory of its first song, or its name when it has none. */
val Folder.path: String
    get() = songs.firstNotNullOfOrNull { it.url?.substringBeforeLast('/', "") } ?: name

private val undoChannels = WeakHashMap<Fragment, UndoLiveData>()

private fun Fragment.undoChannel(matches: (Song, String) -> Boolean): UndoLiveData =
    synchronized(undoChannels) { undoChannels.getOrPut(this) { UndoLiveData(this, matches) } }

private val byAlbum: (Song, String) -> Boolean = { song, name -> song.album == name }
private val byArtist: (Song, String) -> Boolean = { song, name -> song.artist == name }
private val byFolder: (Song, String) -> Boolean = { song, path -> song.url?.substringBeforeLast('/', "") == path }

val FolderDetailFragment.liveData: UndoLiveData get() = undoChannel(byFolder)
val PlaylistDetailFragment.liveData: UndoLiveData get() = undoChannel(byAlbum)
val AlbumSearchDetailFragment.liveData: UndoLiveData get() = undoChannel(byAlbum)
val ArtistSearchDetailFragment.liveData: UndoLiveData get() = undoChannel(byArtist)
val SearchDetailFragment.liveData: UndoLiveData get() = undoChannel(byFolder)
val AlbumsTabFragment.liveData: UndoLiveData get() = undoChannel(byAlbum)
val SongsFragment.liveData: UndoLiveData get() = undoChannel(byAlbum)
val AlbumFragment.liveData: UndoLiveData get() = undoChannel(byAlbum)
val AlbumDetailFragment.liveData: UndoLiveData get() = undoChannel(byAlbum)
val ArtistFragment.liveData: UndoLiveData get() = undoChannel(byArtist)
val ArtistDetailFragment.liveData: UndoLiveData get() = undoChannel(byArtist)
val FoldersFragment.liveData: UndoLiveData get() = undoChannel(byFolder)
