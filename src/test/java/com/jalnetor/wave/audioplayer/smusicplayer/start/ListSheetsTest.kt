package com.jalnetor.wave.audioplayer.smusicplayer.start

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.addsong.AddOneSongToPlaylistFragment
import app.addsong.AddSongToPlaylistFragment
import app.album.AlbumFragment
import app.di.RepositoryProvider
import app.home.HomeFragment
import app.player.PlayerHolder
import app.playlist2.CreatePlaylistFragment
import app.search.SearchFragment
import app.search2.AlbumSearchDetailFragment
import app.search2.ArtistSearchDetailFragment
import app.ui.artist.ArtistFragment
import com.jalnetor.wave.audioplayer.smusicplayer.R
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import playlist.PlaylistManager

/**
 * "Play next" and "Add to playlist" of the album and artist sheets of the Albums and Artists tabs and of
 * search, on a screen of 411×891 dp. Alpha plays from the Songs tab (the queue then is the tab's songs).
 */
@Config(qualifiers = "w411dp-h891dp")
abstract class ListSheetJobs : SongActions() {
    /** A finger on the More of the row of [list] that shows [name], then on the option [option] of its sheet. */
    fun more(list: RecyclerView, name: String, option: String) {
        val more = { rowShowing(list, name).findViewById<android.view.View>(R.id.iv_option) }
        // A More not wholly on the screen (under the sort bar) is pulled into view first, as a finger does.
        if (!fullyShown(more())) runner.drag(list, list.resources.displayMetrics.density * 48)
        runner.tapOnScreen(more())
        runner.tapOnScreen(optionRow(shown<DialogFragment>().requireView().findViewById(R.id.rv_option), option), 2_000)
    }

    /**
     * An empty Lantern Mix made with Home's "+" (and, if [kestrel], Kestrel with Charlie on the playlists page), Alpha
     * played, and Bravo handed to an add-to-playlist sheet that is closed without a pick; the queue then.
     */
    fun ready(kestrel: Boolean = false): List<String> {
        runner.drag(shown<HomeFragment>().binding.scrollLayout, -300f)
        runner.tapOnScreen(shown<HomeFragment>().binding.ivAddPlaylist2)
        shown<CreatePlaylistFragment>().binding.edtNamePlaylist.setText("Lantern Mix")
        runner.idle(500)
        runner.tapOnScreen(shown<CreatePlaylistFragment>().binding.tvCreate)
        runner.tapOnScreen(shown<AddSongToPlaylistFragment>().binding.btnBack)
        if (kestrel) makeKestrel()
        playFromSongs("Alpha")
        rowOption("Bravo", "Add to playlist")
        runner.tapOnScreen(shown<AddOneSongToPlaylistFragment>().binding.toolbar.ivButton)
        return queue()
    }

    /** Kestrel made with Charlie on the playlists page, which a finger on its Back then closes (the first Back after Create pops only a stale record). */
    fun makeKestrel() {
        val page = openPlaylistsPage()
        makePlaylist(page, "Kestrel", "Charlie")
        repeat(3) { if (all().any { it is app.playlist.ui.PlaylistsFragment }) runner.tapOnScreen(page.binding.toolbar.ivButton, 2_000) }
    }

    /** The open playlist sheet: a finger on Lantern Mix and on the tick; Lantern Mix holds just [songs]; the queue stays [queued]. */
    fun pick(queued: List<String>, vararg songs: String) {
        assertEquals(queued, queue())
        assertEquals("Alpha", PlayerHolder.currentSong.value?.name)
        val sheet = shown<AddOneSongToPlaylistFragment>().binding
        runner.screenshot("playlist-sheet", sheet.root.rootView)
        runner.tapOnScreen(optionRow(sheet.rvPlaylist, "Lantern Mix"))
        runner.tapOnScreen(sheet.toolbar.ivButton2, 2_000)
        val dao = EntryPointAccessors.fromApplication(app, RepositoryProvider::class.java).playlistSongDao()
        assertEquals(songs.sorted(), runBlocking { dao.getAllPlaylists() }.single { it.playlist.name == "Lantern Mix" }.songs.map { it.name }.sorted())
        assertEquals(queued, queue())
    }
}

/** The Albums tab's Play next puts the album's songs right after the playing song. */
class AlbumsTabPlayNextTest : ListSheetJobs() {
    @Test
    fun theAlbumGoesRightAfterThePlayingSong() {
        playFromSongs("Alpha")
        val queued = queue()
        val at = PlaylistManager.getInstance().playingList.indexOf(PlaylistManager.currentSong())
        runner.tapOnScreen(runner.current.findViewById(R.id.bottom_album), 3_000)
        more(shown<AlbumFragment>().binding.rvAlbum, "First Album", "Play next")
        assertEquals(queued.take(at + 1) + listOf("Alpha", "Bravo") + queued.drop(at + 1), queue())
        assertEquals("Alpha", PlayerHolder.currentSong.value?.name)
    }
}

/** The Albums tab's Add to playlist adds the album's songs to the playlist picked and leaves the queue. */
class AlbumsTabAddToPlaylistTest : ListSheetJobs() {
    @Test
    fun thePickedPlaylistHoldsTheAlbumsSongs() {
        val queued = ready()
        runner.tapOnScreen(runner.current.findViewById(R.id.bottom_album), 3_000)
        more(shown<AlbumFragment>().binding.rvAlbum, "Second Album", "Add to playlist")
        runner.screenshot("album-add-to-playlist")
        pick(queued, "Charlie")
    }
}

/** The Artists tab's Add to playlist adds the artist's songs to the playlist picked and leaves the queue. */
class ArtistsTabAddToPlaylistTest : ListSheetJobs() {
    @Test
    fun thePickedPlaylistHoldsTheArtistsSongs() {
        val queued = ready()
        runner.tapOnScreen(runner.current.findViewById(R.id.bottom_artist), 3_000)
        more(shown<ArtistFragment>().binding.rvArtist, "Ann", "Add to playlist")
        pick(queued, "Alpha", "Bravo")
    }
}

/** Search's album and artist results' Add to playlist open the playlist sheet with their songs. */
class SearchAddToPlaylistTest : ListSheetJobs() {
    @Test
    fun thePickedPlaylistHoldsTheFoundAlbumsAndArtistsSongs() {
        val queued = ready()
        runner.tapOnScreen(runner.current.findViewById(R.id.bottom_album), 3_000)
        runner.tapOnScreen(shown<AlbumFragment>().binding.toolbar.ivButton2, 2_000)
        shown<SearchFragment>().requireBinding().svAllTab.setQuery("Second Album", true)
        runner.settle(2_000)
        more(shown<AlbumSearchDetailFragment>().binding.rvSearch, "Second Album", "Add to playlist")
        runner.screenshot("search-album-add-to-playlist")
        pick(queued, "Charlie")
        shown<SearchFragment>().requireBinding().svAllTab.setQuery("ann", true)
        runner.settle(2_000)
        runner.tapOnScreen(shown<SearchFragment>().requireBinding().tabLayout.getTabAt(3)!!.view, 2_000)
        more(shown<ArtistSearchDetailFragment>().binding.rvSearch, "Ann", "Add to playlist")
        pick(queued, "Alpha", "Bravo", "Charlie")
    }
}

/**
 * On a screen of 320×470 dp the Albums tab opens, comes back from Songs and, scrolled, comes back at
 * a tap on its tab with its first row at the top (the list scrolled no way up), both tiles' More whole on the screen;
 * a finger on the first tile's More opens that album's sheet.
 */
class AlbumsTabOpensAtTheTopTest : PlaylistJobs() {
    @Test
    fun theFirstRowsMoreIsReachable() {
        val album = { runner.tapOnScreen(runner.current.findViewById(R.id.bottom_album), 3_000); shown<AlbumFragment>().binding.rvAlbum }
        val firstRow = { list: RecyclerView ->
            assertEquals("the grid is scrolled", false, list.canScrollVertically(-1))
            (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }.onEach { assertEquals(true, fullyShown(it.findViewById(R.id.iv_option))) }
        }
        firstRow(album())
        runner.tapOnScreen(runner.current.findViewById(R.id.bottom_songs), 2_000)
        val grid = album()
        firstRow(grid)
        // A finger scrolls the grid down; a tap on the selected Albums tab brings the first row back.
        runner.drag(grid, -grid.height / 2f)
        assertEquals(true, grid.canScrollVertically(-1))
        val tile = firstRow(album())[0]
        runner.screenshot("albums-again")
        runner.tapOnScreen(tile.findViewById(R.id.iv_option), 2_000)
        val sheet = shown<app.ui6.OptionAlbumDialogFragment>().binding
        runner.screenshot("album-sheet", sheet.root.rootView)
        assertEquals(true, texts(tile).contains(sheet.tvName.text.toString()))
    }
}

/**
 * Kestrel made with Charlie on the playlists page, Bravo played from the Songs tab; search's playlist and
 * folder results' Add to queue put their songs at the end of the queue while Bravo plays on; the folder's Undo takes its
 * songs out again.
 */
class SearchAddToQueueTest : ListSheetJobs() {
    @Test
    fun theFoundPlaylistsAndFoldersSongsGoAtTheEnd() {
        makeKestrel()
        playFromSongs("Bravo")
        val queued = queue() + "Charlie"
        runner.tapOnScreen(shown<app.songs.SongsFragment>().binding.toolbar.ivButton2, 2_000)
        val search = shown<SearchFragment>().requireBinding()
        search.svAllTab.setQuery("Kestrel", true)
        runner.settle(2_000)
        runner.tapOnScreen(search.tabLayout.getTabAt(0)!!.view, 2_000)
        more(shown<app.search2.PlaylistSearchFragment>().binding.rvSearch, "Kestrel", "Add to queue")
        assertEquals(queued, queue())
        search.svAllTab.setQuery("Music", true)
        runner.settle(2_000)
        runner.tapOnScreen(search.tabLayout.getTabAt(4)!!.view, 2_000)
        more(shown<app.search2.SearchDetailFragment>().binding.rvSearch, "Music", "Add to queue")
        runner.screenshot("search-folder-added-to-queue")
        assertEquals(queued + listOf("Alpha", "Bravo", "Charlie"), queue())
        assertEquals("Bravo", PlayerHolder.currentSong.value?.name)
        runner.tapOnScreen(snackbar("Added to queue").second, 2_000)
        assertEquals(queued, queue())
    }
}

/** A playlist page's Settings → Add to playlist hands the sheet the page's songs and leaves the queue. */
class PlaylistPageAddToPlaylistTest : ListSheetJobs() {
    @Test
    fun thePickedPlaylistHoldsThePagesSongs() {
        val queued = ready(kestrel = true)
        runner.tapOnScreen(runner.current.findViewById(R.id.bottom_home), 2_000)
        val page = openPlaylistsPage().binding.rvPlaylistGrid
        runner.tapOnScreen(rowShowing(page, "Kestrel"), 2_000)
        runner.tapOnScreen(shown<app.playlistdetail.PlaylistDetailFragment>().binding.toolbar.touchables.first { it is android.widget.TextView && it.text == "Settings" })
        runner.tapOnScreen(optionRow(shown<app.playlist.dialog.PlaylistOptionsDialog>().binding.rvOption, "Add to playlist"), 2_000)
        pick(queued, "Charlie")
    }
}

/** A tile's More → Add to playlist on the playlists page hands the sheet that playlist's songs. */
class PlaylistsPageAddToPlaylistTest : ListSheetJobs() {
    @Test
    fun thePickedPlaylistHoldsTheTilesSongs() {
        val queued = ready(kestrel = true)
        runner.tapOnScreen(runner.current.findViewById(R.id.bottom_home), 2_000)
        more(openPlaylistsPage().binding.rvPlaylistGrid, "Kestrel", "Add to playlist")
        pick(queued, "Charlie")
    }
}
