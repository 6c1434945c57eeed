package app.addsong

import androidx.recyclerview.widget.RecyclerView
import app.database.Playlist
import app.model2.OptionItem
import app.model2.Song
import app.model2.SortOption
import app.songlist.SongListAdapter
import app.sort.dialog.ConfirmSortListener
import app.ui.base.BaseAdViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutNoResultBinding
import player.callbacks.SongActionListener

/**
 * A screen that lists a playlist's songs (the playlist detail): its list parts, what it does with a
 * song, and the sort the sort sheet applied. The song rows' events reach it as: row tapped ->
 * [playSong], option button -> [showSongOptions], favourite icon -> [postSongEvent].
 */
interface SongListScreen : ConfirmSortListener, SongActionListener {

    /** The sort the sort sheet applied. */
    fun onSortChanged(sort: SortOption)

    override fun onSortConfirmed(sort: SortOption) = onSortChanged(sort)

    /** Plays [song] with the screen's songs as the queue. */
    fun playSong(song: Song)

    /** Plays the screen's songs starting at [song]. */
    fun playSongFrom(song: Song)

    /** Opens the option sheet of [song]. */
    fun showSongOptions(song: Song)

    /** Runs the option the song's option sheet returned. */
    fun onSongOption(option: OptionItem, song: Song)

    /** [song] changed or left the list: its row redraws. */
    fun removeSong(song: Song)

    /** Tells the other screens that [song] changed (its favourite flag). */
    fun postSongEvent(song: Song)

    /** Shows the cover of [playlist] in the header. */
    fun loadCover(playlist: Playlist)

    fun getNoDataLayout(): LayoutNoResultBinding

    fun getAdapter(): SongListAdapter

    fun getSongRecyclerView(): RecyclerView

    /** The lists the screen shows (its adapters). */
    fun getSongList(): List<*>

    fun getBaseViewModel(): BaseAdViewModel

    override fun onSongSelected(song: Song) = playSong(song)

    override fun onSongMenu(song: Song) = showSongOptions(song)

    override fun onSongFavoriteClick(song: Song) = postSongEvent(song)
}
