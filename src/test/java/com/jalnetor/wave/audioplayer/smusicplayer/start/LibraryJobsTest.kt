/*
 * Drives the app on the host through its library screens. The base class fills MediaStoreHost with
 * songs and starts the app through StartRunner's laterStart; the subclasses then tap through their
 * scenarios. They check what the adapters bind, what is on the screen, and what the player,
 * playlists, store and preferences hold. Taps come in two kinds: click runs performClick on a
 * view, often a row that row() binds off-screen with the adapter's listeners, while tapOnScreen
 * and shownRow work on the laid-out views. Each step is followed by settle so the app's work runs
 * before the next check.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.res.ViewIds
import com.jalnetor.wave.audioplayer.smusicplayer.R
import app.songs.SongsFragment
import app.sort.dialog.SongInfoFragment
import app.ui.multiselect.MultiSongSelectedFragment
import app.ui.multiselect.AddNewPlaylistSheetDialog
import app.ui.multiselect.AddPlaylistBottomSheetDialog
import androidx.appcompat.app.AlertDialog
import android.widget.EditText
import app.di.RepositoryProvider
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import app.search.SearchFragment
import app.search2.AlbumsTabFragment
import app.search2.ArtistSearchDetailFragment
import app.sort.dialog.OptionSongDialogFragment
import app.sort.dialog.SortSongBottomSheet
import app.ui11.FoldersFragment
import app.ui2.FolderDetailFragment
import app.ui.artist.ArtistFragment
import app.ui7.OptionArtistDialogFragment
import app.artist.ArtistDetailFragment
import app.album.AlbumFragment
import app.album.detail.AlbumDetailFragment
import app.player.PlayerHolder
import playlist.PlaylistManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The library jobs from the later start: five songs in MediaStore, four pass the 60 s scan filter.
 * One job a class, as each class runs in its own JVM (the app keeps singletons between starts).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class LibraryJobs {
    protected lateinit var runner: StartRunner
    protected lateinit var store: MediaStoreHost
    protected val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun songs() {
        // Grants both the newer and the older audio read permission, so the start has access
        // whichever one the app checks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The store is installed before any song is added and before the start, so the library the
        // app reads at start already holds every row.
        store = MediaStoreHost.install()
        val dir = File(app.filesDir, "sd")
        // The five songs share two albums and two artists: First by Ann holds Alpha and Bravo, and
        // Second by Bob holds Charlie, Delta and Echo. The durations in ms decide the duration
        // sort; Charlie, at 240_000, comes first when descending.
        store.addSong(dir, 1, "Alpha", "First", 1, "Ann", 1, 200_000, "Music")
        store.addSong(dir, 2, "Bravo", "First", 1, "Ann", 1, 120_000, "Music")
        store.addSong(dir, 3, "Charlie", "Second", 2, "Bob", 2, 240_000, "Download")
        store.addSong(dir, 4, "Delta", "Second", 2, "Bob", 2, 90_000, "Download")
        // Echo, at 30_000 ms, is the song the filter leaves out. That is why Second lists only
        // Charlie and Delta, and why id 5 is still in the store after the multi-select delete.
        store.addSong(dir, 5, "Echo", "Second", 2, "Bob", 2, 30_000, "Music")
        // Runs before the start, so a subclass's extra songs or art are in the store when the app
        // first reads it.
        moreSongs(dir)
        runner = StartRunner(javaClass.simpleName)
        runner.laterStart()
        // Gives the start 3 s to load the library before any test looks at the tabs.
        settle(3_000)
    }

    /** The device's songs beside the five, for a class that needs more. */
    protected open fun moreSongs(dir: File) {}

    /**
     * JUnit runs this after every test, including a failing one, so each runner is closed.
     */
    @After
    fun close() = runner.close()

    /**
     * Walks depth-first with each parent before its children, so a fragment's children come after
     * it in the list.
     */
    protected fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /**
     * last() picks the latest match in that order and throws NoSuchElementException when none is
     * showing, which fails the test at the lookup.
     */
    protected inline fun <reified T : Fragment> shown(): T =
        all((runner.current as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<T>().last()

    /**
     * ms defaults to one second; tests pass less for checkbox and radio taps and more when a
     * detail page loads.
     */
    protected fun click(view: View, ms: Long = 1_000) {
        view.performClick()
        settle(ms)
    }

    protected fun settle(ms: Long) = runner.settle(ms)

    /** Song information, opened from the Songs tab's first row. */
    protected fun openInfo(): SongInfoFragment {
        // Taps the More icon of a freshly bound first row, whose click listener opens that song's
        // option sheet.
        click(row(shown<SongsFragment>().binding.rvSongs, 0).findViewById(R.id.iv_option))
        val options = shown<OptionSongDialogFragment>().requireBinding().rvOption
        // Finds the Information row by the text bound into it, not by position. If the label is
        // missing, indexOf gives -1 and row fails.
        click(row(options, rows(options, R.id.tv_name_option).indexOf(app.getString(R.string.information))))
        return shown()
    }

    /**
     * Clicks the bottom navigation's item view with that id, then settles for a second.
     */
    protected fun tab(id: Int) = click((runner.current as MainActivity).binding.bottomNavigation.findViewById(id))

    /** Row [pos] of [rv], as its adapter binds it (with the row's listeners). */
    protected fun row(rv: RecyclerView, pos: Int): View {
        // The cast lets the helper call the generic create and bind methods with any holder type.
        @Suppress("UNCHECKED_CAST") val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The holder is created with rv as parent but never attached, so it has no layout. Clicks
        // on it still run the listeners the adapter set while binding, and each call builds a new
        // view.
        return adapter.createViewHolder(rv, adapter.getItemViewType(pos)).also { adapter.bindViewHolder(it, pos) }.itemView
    }

    /** The row of [rv] on the screen that shows [text]. */
    protected fun shownRow(rv: RecyclerView, text: String): View {
        // Matches a shown TextView with exactly this text, at any depth inside the row.
        fun shows(v: View): Boolean = v.isShown && (v is TextView && v.text.toString() == text || v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) })
        // Only the children rv has laid out are searched, and first throws when no shown row has
        // the text.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first(::shows)
    }

    /** The last row's More at the end of [rv] on the screen: the name on the song sheet that opens. */
    protected fun lastRowsOptions(rv: RecyclerView): String {
        // The runner taps the last row's More; the title of the sheet that opens is then read.
        runner.tapLastRowsMore(rv)
        return shown<OptionSongDialogFragment>().requireBinding().tvName.text.toString()
    }

    /** The text that the adapter of [rv] binds into view [id] of each row (ad rows left out). */
    protected fun rows(rv: RecyclerView, id: Int): List<String> {
        // Binds every position the adapter has, not just those on screen, so a long list is read
        // whole.
        return (0 until rv.adapter!!.itemCount).map { pos ->
            val item = row(rv, pos)
            val text = item.findViewById<TextView>(id)
            // Walks from the text view up to the row's root and needs every view on the way to be
            // VISIBLE, so text inside a hidden or gone layout counts as absent.
            val shown = generateSequence<View>(text) { if (it === item) null else it.parent as? View }.all { it.visibility == View.VISIBLE }
            // A row without the view, or with it hidden or empty, gives an empty string, which the
            // filter drops; this is how ad rows fall out.
            if (text != null && shown) text.text.toString() else ""
        }.filter { it.isNotEmpty() }
    }
}

class LibraryJobsTest : LibraryJobs() {
    @Test
    fun readsTheLibraryIntoTheSongsTab() {
        val songs = shown<SongsFragment>()
        runner.screenshot("songs")
        // Four rows, not five, because Echo is filtered.
        assertEquals(4, songs.songAdapter.itemCount)
        // The tab lists the songs from the highest id to the lowest: Delta (4), Charlie, Bravo,
        // Alpha (1).
        assertEquals(listOf("Delta", "Charlie", "Bravo", "Alpha"), rows(songs.binding.rvSongs, R.id.tv_name_song))
    }
}

class LibrarySongsTabTest : LibraryJobs() {
    @Test
    fun songsTabPlaysAllAndTheTappedSong() {
        val songs = shown<SongsFragment>()
        // Play all starts from the top of the list, which is Delta.
        click(songs.binding.btnPlaySongs)
        assertEquals("Delta", PlayerHolder.currentSong.value?.name)
        // Row 2 is Bravo; tapping it plays Bravo while the playing list stays all four songs in
        // the tab's order.
        click(row(songs.binding.rvSongs, 2))
        assertEquals("Bravo", PlayerHolder.currentSong.value?.name)
        assertEquals(listOf("Delta", "Charlie", "Bravo", "Alpha"), PlaylistManager.getInstance().playingList.map { it.name })
        // Row 0's option sheet then leads to the information sheet for Delta.
        click(row(songs.binding.rvSongs, 0).findViewById(R.id.iv_option))
        val options = shown<OptionSongDialogFragment>().requireBinding().rvOption
        click(row(options, rows(options, R.id.tv_name_option).indexOf(app.getString(R.string.information))))
        val info = shown<SongInfoFragment>()
        // value_song is the argument key under which the information sheet receives its song.
        assertEquals("Delta", info.arguments?.getParcelable<app.model2.Song>("value_song")?.name)
        // Date added: MediaStore's 1_700_000_004 (seconds) is in November 2023.
        val date = info.binding.tvSongDateAdd.text.toString()
        // Only the year is checked, so the day and month format does not matter.
        assertTrue(date, date.endsWith("2023"))
    }
}

class LibraryAlbumsTest : LibraryJobs() {
    @Test
    fun albumsTabListsTheAlbumsAndOpensTheirDetail() {
        tab(ViewIds.bottom_album)
        val albums = shown<AlbumFragment>()
        runner.screenshot("albums")
        // First comes before Second, one row for each album of the four listed songs.
        assertEquals(listOf("First", "Second"), rows(albums.binding.rvAlbum, R.id.tv_name_album))
        // Row 1 is Second; its detail page gets 3 s to load.
        click(row(albums.binding.rvAlbum, 1), 3_000)
        val detail = shown<AlbumDetailFragment>()
        runner.screenshot("album-detail")
        // Echo also belongs to Second but stays filtered out of the detail.
        assertEquals(listOf("Charlie", "Delta"), rows(detail.binding.rvSongAlbum, R.id.tv_name_song))
    }
}

class LibraryArtistsTest : LibraryJobs() {
    /** The grid's tiles, side by side, each with its name and counts on the screen (also after a return). */
    private fun gridTiles(): List<View> {
        val grid = shown<ArtistFragment>().binding.rvArtist
        // Only children with a bound name count, so empty children of the grid are ignored.
        val tiles = (0 until grid.childCount).map { grid.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.tv_name_artist).text.isNotEmpty() }
        assertEquals(listOf("Bob", "Ann"), tiles.map { it.findViewById<TextView>(R.id.tv_name_artist).text.toString() })
        // The same top on screen means the two tiles sit side by side in one row.
        assertEquals("two columns", tiles[0].top, tiles[1].top)
        // The name, album count and song count must each pass fullyShown on every tile.
        for (id in listOf(R.id.tv_name_artist, R.id.tv_sum_album, R.id.tv_count_song)) assertTrue(tiles.all { fullyShown(it.findViewById(id)) })
        return tiles
    }

    @Test
    fun artistsTabListsTheArtistsAndOpensTheirDetail() {
        tab(ViewIds.bottom_artist)
        runner.screenshot("artists")
        gridTiles()
        // Leaving for Songs and coming back checks that the grid lays out again after a return.
        tab(ViewIds.bottom_songs)
        tab(ViewIds.bottom_artist)
        // Tile 0 is Bob; the tap goes through the screen rather than through performClick.
        runner.tapOnScreen(gridTiles()[0], 3_000)
        val detail = shown<ArtistDetailFragment>()
        runner.screenshot("artist-detail")
        // Bob's songs, with Echo again left out.
        assertEquals(listOf("Charlie", "Delta"), rows(detail.binding.rvSongArtist, R.id.tv_name_song))
        // Back returns to the grid, which must show both tiles as before.
        runner.current.onBackPressed()
        settle(1_000)
        runner.screenshot("artists-after-back")
        gridTiles()
    }

    /** The tab opens on the grid; each tap on the icon switches the grid and the list. */
    @Test
    fun eachTapOnTheIconSwitchesTheGridAndTheList() {
        runner.clockPastLastTest()
        tab(ViewIds.bottom_artist)
        val artists = shown<ArtistFragment>().binding
        // Exactly one of the two lists is shown: the grid when grid is true, the plain list
        // otherwise.
        fun shows(grid: Boolean) {
            assertEquals(grid, artists.rvArtist.isShown)
            assertEquals(!grid, artists.rvArtistList.isShown)
        }
        shows(grid = true)
        // ivButton2 of the filter bar is the switch; a second tap brings the grid back.
        runner.tapOnScreen(artists.filter.ivButton2)
        runner.screenshot("artists-list")
        shows(grid = false)
        runner.tapOnScreen(artists.filter.ivButton2)
        shows(grid = true)
        gridTiles()
    }
}

class LibraryArtistOptionsTest : LibraryJobs() {
    @Test
    fun artistOptionSheetIsHeadedByTheArtistsName() {
        tab(ViewIds.bottom_artist)
        // Row 0 of the grid is Bob, so his option sheet carries his name.
        click(row(shown<ArtistFragment>().binding.rvArtist, 0).findViewById(R.id.iv_option))
        assertEquals("Bob", shown<OptionArtistDialogFragment>().requireBinding().tvName.text.toString())
    }
}

class LibraryFoldersTest : LibraryJobs() {
    @Test
    fun foldersTabListsTheFoldersAndOpensTheirDetail() {
        tab(ViewIds.bottom_folder)
        val folders = shown<FoldersFragment>()
        runner.screenshot("folders")
        // The list must be on screen, not only bound.
        assertTrue(folders.binding.rvFolder.isShown)
        // Download and Music each hold two of the four listed songs.
        assertEquals(listOf("Download", "Music"), rows(folders.binding.rvFolder, R.id.tv_name_folder))
        // Row 1 is Music; Echo is in it too but stays filtered.
        click(row(folders.binding.rvFolder, 1), 3_000)
        val detail = shown<FolderDetailFragment>()
        runner.screenshot("folder-detail")
        // Bravo comes before Alpha, in the same order as in the Songs tab.
        assertEquals(listOf("Bravo", "Alpha"), rows(detail.binding.rvSongs, R.id.tv_name_song))
        // The option sheet of row 1 names Alpha.
        click(row(detail.binding.rvSongs, 1).findViewById(R.id.iv_option))
        assertEquals("Alpha", shown<OptionSongDialogFragment>().requireBinding().tvName.text.toString())
    }
}

class LibrarySortTest : LibraryJobs() {
    @Test
    fun sortSheetSortsTheSongsBothWaysAndSavesIt() {
        val songs = shown<SongsFragment>()
        val prefs = app.getSharedPreferences("preference_file_key", android.content.Context.MODE_PRIVATE)
        // Both passes sort by duration. Descending gives Charlie 240 s, Alpha 200 s, Bravo 120 s,
        // Delta 90 s; ascending gives the reverse.
        for ((asc, order) in listOf(false to listOf("Charlie", "Alpha", "Bravo", "Delta"), true to listOf("Delta", "Bravo", "Alpha", "Charlie"))) {
            click(songs.binding.filter.cslActionFilter)
            val sheet = shown<SortSongBottomSheet>().binding
            // The radio buttons settle for only 100 ms; Apply gets the default second.
            click(sheet.radDuration, 100)
            click(if (asc) sheet.radAsc else sheet.radDesc, 100)
            click(sheet.tvApply)
            assertEquals(order, rows(songs.binding.rvSongs, R.id.tv_name_song))
            // The saved sort type and direction are checked as a pair. The default !asc makes a
            // missing is_asc_song key fail rather than match by chance.
            assertEquals(105 to asc, prefs.getInt("type_sort_song", 0) to prefs.getBoolean("is_asc_song", !asc))
        }
    }
}

class LibrarySearchTest : LibraryJobs() {
    @Test
    fun searchFindsTheSongOpensItsOptionsAndKeepsTheQuery() {
        // ivButton2 on the Songs toolbar opens search.
        click(shown<SongsFragment>().binding.toolbar.ivButton2)
        // The query is submitted in lower case while the result shows the song's own capital, so
        // the match ignores case.
        shown<SearchFragment>().requireBinding().svAllTab.setQuery("bravo", true)
        settle(2_000)
        val results = shown<AlbumsTabFragment>()
        runner.screenshot("search")
        assertTrue(results.binding.rvSearch.isShown)
        // Of the four songs, only Bravo matches.
        assertEquals(listOf("Bravo"), rows(results.binding.rvSearch, R.id.tv_name_song))
        click(row(results.binding.rvSearch, 0).findViewById(R.id.iv_option))
        assertEquals("Bravo", shown<OptionSongDialogFragment>().requireBinding().tvName.text.toString())
        // Two backs, one for the option sheet and one for search, return to the Songs tab, where
        // search opens again.
        runner.current.onBackPressed()
        runner.current.onBackPressed()
        settle(1_000)
        click(shown<SongsFragment>().binding.toolbar.ivButton2)
        // The earlier query is kept exactly as it was typed.
        assertEquals(listOf("bravo"), rows(shown<SearchFragment>().requireBinding().rvKeySearch, R.id.tv_key_search))
    }
}

class LibrarySearchArtistTest : LibraryJobs() {
    @Test
    fun artistTabListsTheFoundArtist() {
        click(shown<SongsFragment>().binding.toolbar.ivButton2)
        shown<SearchFragment>().requireBinding().svAllTab.setQuery("bob", true)
        settle(2_000)
        // The lower-case query bob finds Bob in the artist results tab.
        assertEquals(listOf("Bob"), rows(shown<ArtistSearchDetailFragment>().binding.rvSearch, R.id.tv_name_artist))
    }
}

class LibrarySearchPlayTest : LibraryJobs() {
    @Test
    fun aTappedFoundSongPlays() {
        click(shown<SongsFragment>().binding.toolbar.ivButton2)
        shown<SearchFragment>().requireBinding().svAllTab.setQuery("charlie", true)
        settle(2_000)
        // Row 0 of the song results is Charlie, and tapping it plays Charlie.
        click(row(shown<AlbumsTabFragment>().binding.rvSearch, 0))
        assertEquals("Charlie", PlayerHolder.currentSong.value?.name)
    }
}

/** The songs are another app's media (HostUriPermissions): the system asks before the delete. */
@org.robolectric.annotation.Config(shadows = [HostUriPermissions::class])
class LibraryMultiSelectTest : LibraryJobs() {
    @Test
    fun multiSelectQueuesAndDeletesTheSelectedSongs() {
        val songs = shown<SongsFragment>()
        // A long press on row 2, Bravo, opens multi-select with Bravo already ticked.
        row(songs.binding.rvSongs, 2).performLongClick()
        settle(1_000)
        val multi = shown<MultiSongSelectedFragment>()
        runner.screenshot("multi-select")
        val list = multi.binding.rvSong
        // Multi-select lists the same four songs in the Songs tab's order.
        assertEquals(listOf("Delta", "Charlie", "Bravo", "Alpha"), rows(list, R.id.tv_name_song))
        // Bravo, ticked by the long press, is unticked; Delta and Charlie (the second album) are ticked.
        for (pos in listOf(2, 0, 1)) click(row(list, pos).findViewById(R.id.cb_song), 300)
        // The selection keeps the order of ticking: Delta, then Charlie.
        assertEquals(listOf("Delta", "Charlie"), multi.viewModel.selectedSongs.map { it.name })
        click(multi.binding.btnAddToQueue)
        // Add to queue appends the selected songs at the end of the playing list.
        assertEquals(listOf("Delta", "Charlie"), PlaylistManager.getInstance().playingList.map { it.name }.takeLast(2))
        click(multi.binding.btnDelete)
        // Delete starts a confirmation activity for a result, which the test answers itself below.
        val confirm = shadowOf(runner.current).nextStartedActivityForResult
        // The request lists the two uris in selection order: Delta (id 4), then Charlie (id 3).
        assertEquals(listOf(4, 3).map { android.net.Uri.parse("content://media/external/audio/media/$it") }, store.deleteRequest)
        // The test removes the rows itself, as the system does once the user agrees.
        store.deleteRequest.forEach { app.contentResolver.delete(it, null, null) }
        // Only after the rows are gone is RESULT_OK delivered to the app, so the reload the result
        // triggers sees the store without them.
        shadowOf(runner.current).receiveResult(confirm.intent, android.app.Activity.RESULT_OK, null)
        // The deletes and the reload run off the main thread: under load they take longer.
        val gone = listOf("Delta", "Charlie")
        // Waits up to ten more seconds, one second at a time, while the tab still has more than
        // two rows or the playing list still holds a deleted song.
        repeat(10) { if (rows(songs.binding.rvSongs, R.id.tv_name_song).size > 2 || PlaylistManager.getInstance().playingList.any { it.name in gone }) settle(1_000) }
        assertEquals(listOf("Bravo", "Alpha"), rows(list, R.id.tv_name_song))
        // The deleted songs drop out of the selection too.
        assertEquals(emptyList<String>(), multi.viewModel.selectedSongs.map { it.name })
        // Echo (id 5) stays in the store because it was never listed, so it was never selected.
        assertEquals(listOf(1L, 2L, 5L), store.rows["audio"]!!.map { (it["_id"] as Number).toLong() })
        assertEquals(listOf("Bravo", "Alpha"), rows(songs.binding.rvSongs, R.id.tv_name_song))
        // Neither the queue nor the current song may be a deleted song; a null current song also
        // passes.
        assertTrue((PlaylistManager.getInstance().playingList.map { it.name } + PlayerHolder.currentSong.value?.name).none { it in gone })
        runner.current.onBackPressed()
        tab(ViewIds.bottom_album)
        // With Charlie and Delta gone, Second holds only the filtered Echo, so only First is
        // listed.
        assertEquals(listOf("First"), rows(shown<AlbumFragment>().binding.rvAlbum, R.id.tv_name_album))
    }
}

class LibraryMultiSelectPlaylistTest : LibraryJobs() {
    @Test
    fun saveOfANewPlaylistAddsTheSongsAndClosesTheNameDialog() {
        // A long press on row 0 selects Delta alone.
        row(shown<SongsFragment>().binding.rvSongs, 0).performLongClick()
        settle(1_000)
        // Add to playlist opens a sheet, and item 0 of its list then opens the dialog for a new
        // playlist's name.
        click(shown<MultiSongSelectedFragment>().binding.btnAddToPlaylist)
        (shown<AddPlaylistBottomSheetDialog>().dialog as AlertDialog).listView.performItemClick(null, 0, 0)
        settle(1_000)
        val name = shown<AddNewPlaylistSheetDialog>().dialog as AlertDialog
        // The dialog must hold exactly one EditText, or single() fails.
        name.window!!.decorView.touchables.filterIsInstance<EditText>().single().setText("Mix")
        click(name.getButton(AlertDialog.BUTTON_POSITIVE), 2_000)
        // Saving must also dismiss the name dialog.
        assertFalse(name.isShowing)
        val dao = EntryPointAccessors.fromApplication(app, RepositoryProvider::class.java).playlistSongDao()
        // runBlocking waits for the DAO read; the playlist named Mix must hold Delta only.
        assertEquals(listOf("Delta"), runBlocking { dao.getAllPlaylists() }.single { it.playlist.name == "Mix" }.songs.map { it.name })
    }
}

/** The Songs tab marks the playing song's row (its playing icon), as the details do. */
class LibraryPlayingRowTest : LibraryJobs() {
    @Test
    fun theSongsTabMarksThePlayingSong() {
        tab(ViewIds.bottom_songs)
        val songs = shown<SongsFragment>()
        // Row 2 is Bravo, which then plays.
        click(row(songs.binding.rvSongs, 2))
        assertEquals("Bravo", PlayerHolder.currentSong.value?.name)
        runner.screenshot("songs-playing")
        // The rows are bound afresh, so the playing icon's visibility comes from binding alone:
        // shown on Bravo, gone on Delta.
        assertEquals(View.VISIBLE, row(songs.binding.rvSongs, 2).findViewById<View>(R.id.lottie_playing).visibility)
        assertEquals(View.GONE, row(songs.binding.rvSongs, 0).findViewById<View>(R.id.lottie_playing).visibility)
    }
}

/** The multi-select title counts the ticked songs. */
class LibraryMultiSelectCountTest : LibraryJobs() {
    @Test
    fun theTitleCountsTheSelection() {
        // Bravo, the long-pressed song, is the first ticked song.
        row(shown<SongsFragment>().binding.rvSongs, 2).performLongClick()
        settle(1_000)
        val multi = shown<MultiSongSelectedFragment>()
        // Ticking Delta makes two selected songs.
        click(row(multi.binding.rvSong, 0).findViewById(R.id.cb_song), 300)
        assertEquals(app.getString(R.string.most_song_selected, 2), multi.binding.tvTitleAddSong.text.toString())
        // Ticking Charlie makes three.
        click(row(multi.binding.rvSong, 1).findViewById(R.id.cb_song), 300)
        runner.screenshot("multi-select-count")
        assertEquals(app.getString(R.string.most_song_selected, 3), multi.binding.tvTitleAddSong.text.toString())
    }

    /** Select all, with the long-pressed song already ticked, ticks every song and leaves that one ticked. */
    @Test
    fun selectAllTicksEverySong() {
        row(shown<SongsFragment>().binding.rvSongs, 2).performLongClick()
        settle(1_000)
        val multi = shown<MultiSongSelectedFragment>()
        click(multi.binding.cbSelectAll, 300)
        // Sorted because only which songs are selected is checked, not the order of selection.
        assertEquals(listOf("Alpha", "Bravo", "Charlie", "Delta"), multi.viewModel.selectedSongs.map { it.name }.sorted())
        assertTrue(multi.binding.cbSelectAll.isChecked)
    }
}

/** Song information closes with the toolbar's Back and with the system back. */
class LibrarySongInfoBackTest : LibraryJobs() {
    /**
     * Looks through the whole fragment tree, so the sheet counts as open wherever it is nested.
     */
    private fun infoOpen() = all((runner.current as FragmentActivity).supportFragmentManager.fragments).any { it is SongInfoFragment }

    @Test
    fun backAndTheToolbarsBackCloseTheSheet() {
        // The toolbar's ivButton is its Back.
        click(openInfo().binding.toolbar.ivButton)
        assertFalse(infoOpen())
        openInfo()
        runner.current.onBackPressed()
        settle(1_000)
        assertFalse(infoOpen())
        // The system back must close only the sheet, not finish the activity.
        assertFalse(runner.current.isFinishing)
    }
}

/** Song information shows the song's album art, as MediaStore serves it. */
class LibrarySongInfoArtTest : LibraryJobs() {
    @Test
    fun theSheetShowsTheSongsAlbumArt() {
        // Art is added after the start for both albums, so the first row's song, Delta of album 2,
        // has art like the other songs.
        for (album in 1L..2L) store.addAlbumArt(File(app.filesDir, "sd"), album, MediaStoreHost.solidPng(android.graphics.Color.RED))
        val image = openInfo().binding.ivImage
        // Two seconds for the art to load before its centre pixel is read.
        settle(2_000)
        runner.screenshot("song-info-art")
        val art = (image.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // The image's drawable must be a BitmapDrawable, and its centre pixel must be the red of
        // the art.
        assertEquals(android.graphics.Color.RED, art.getPixel(art.width / 2, art.height / 2))
    }
}

/** A song whose album has art on the device shows it on its row, its album's tile and page and the mini player. */
class LibraryDeviceArtTest : LibraryJobs() {
    /**
     * Adds art for album 1 only, First with Alpha and Bravo, so Second's songs serve as the rows
     * without it.
     */
    override fun moreSongs(dir: File) {
        // native graphics load on the main thread before the loaders' threads decode the art
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4))
        store.addAlbumArt(dir, 1, MediaStoreHost.solidPng(android.graphics.Color.RED))
    }

    /** The colour in the middle of [v] as drawn. */
    private fun centre(v: View) = drawn(v).getPixel(v.width / 2, v.height / 2)

    /** [tabId]'s list: the row of [art] shows the red art in its [image], the row of [none] does not. */
    private fun rowsShowTheArt(tabId: Int, list: () -> RecyclerView, image: Int, art: String, none: String): RecyclerView {
        // Switches to the tab and waits for the art to load before the rows are read.
        tab(tabId)
        settle(2_000)
        val rv = list()
        runner.screenshot("device-art-$art")
        // The row with art must be red at the centre of its image; the row without art must be any
        // other colour.
        assertEquals(android.graphics.Color.RED, centre(shownRow(rv, art).findViewById(image)))
        assertTrue(android.graphics.Color.RED != centre(shownRow(rv, none).findViewById(image)))
        return rv
    }

    @Test
    fun theAlbumsArtShowsOnEveryScreen() {
        val songs = rowsShowTheArt(ViewIds.bottom_songs, { shown<SongsFragment>().binding.rvSongs }, R.id.iv_wave, "Alpha", "Charlie")
        val mini = (runner.current as MainActivity).binding.mediaPlayer.ivSong
        // Playing Bravo, from First, turns the mini player's image red.
        runner.tapOnScreen(shownRow(songs, "Bravo"), 2_000)
        runner.screenshot("device-art-mini")
        assertEquals(android.graphics.Color.RED, centre(mini))
        // Playing Delta, from Second, turns it away from red again.
        runner.tapOnScreen(shownRow(songs, "Delta"), 2_000)
        assertTrue(android.graphics.Color.RED != centre(mini))
        val albums = rowsShowTheArt(ViewIds.bottom_album, { shown<AlbumFragment>().binding.rvAlbum }, R.id.iv_album, "First", "Second")
        // Album First's own page shows the red art too.
        runner.tapOnScreen(shownRow(albums, "First"), 3_000)
        assertEquals(android.graphics.Color.RED, centre(shown<AlbumDetailFragment>().binding.ivSong))
    }
}

/** On a folder the round Play button sits above the mini player. */
class LibraryFolderPlayButtonTest : LibraryJobs() {
    @Test
    fun folderPlayButtonLeavesTheMiniPlayerFree() {
        tab(ViewIds.bottom_folder)
        // Row 1 is Music.
        click(row(shown<FoldersFragment>().binding.rvFolder, 1), 3_000)
        runner.screenshot("folder-detail")
        // Uses the view's y on screen, so views under different parents can be compared.
        fun View.top() = IntArray(2).also { getLocationOnScreen(it) }[1]
        val play = shown<FolderDetailFragment>().binding.btnPlaySongs
        // The Play button's bottom may touch the mini player's top but must not overlap it.
        assertTrue(play.top() + play.height <= (runner.current as MainActivity).binding.mediaPlayer.root.top())
    }
}

/** Back from the full player opened over an artist closes the player only; a second back shows the tabs, the mini player above the navigation. */
class LibraryPlayerBackTest : LibraryJobs() {
    @Test
    fun backFromThePlayerOverAnArtistShowsTheMiniPlayer() {
        tab(ViewIds.bottom_artist)
        // Row 0 of the grid is Bob, and row 0 of his detail is a song whose tap opens the full
        // player.
        click(row(shown<ArtistFragment>().binding.rvArtist, 0), 3_000)
        click(row(shown<ArtistDetailFragment>().binding.rvSongArtist, 0), 2_000)
        val main = runner.current as MainActivity
        // The fully expanded bottom sheet is the full player.
        assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED, main.behavior.state)
        main.onBackPressed()
        settle(2_000)
        // One back collapses the player and leaves the artist detail visible.
        assertTrue(shown<ArtistDetailFragment>().isVisible)
        main.onBackPressed()
        settle(2_000)
        runner.screenshot("mini-after-back")
        val mini = main.binding.mediaPlayer.root
        // The on-screen tops of the mini player and the navigation.
        val (miniTop, navTop) = listOf(mini, main.binding.bottomNavigation).map { IntArray(2).also { a -> it.getLocationOnScreen(a) }[1] }
        assertTrue(mini.isShown)
        // The mini player must end at or above the navigation's top.
        assertTrue("mini player at $miniTop, navigation at $navTop", miniTop + mini.height <= navTop)
    }
}

/** At the end of an album's songs the last row's More opens its sheet (the round Play button is above it). */
class LibraryAlbumEndTest : LibraryJobs() {
    /**
     * Two more songs in Second, each 150 s so both pass the filter; the test expects Golf as the
     * page's last row.
     */
    override fun moreSongs(dir: File) {
        store.addSong(dir, 6, "Foxtrot", "Second", 2, "Bob", 2, 150_000, "Music")
        store.addSong(dir, 7, "Golf", "Second", 2, "Bob", 2, 150_000, "Music")
    }

    @Test
    fun theLastRowsMoreIsClearOfThePlayButton() {
        tab(ViewIds.bottom_album)
        // Opens album Second by a tap on its laid-out row.
        runner.tapOnScreen(shownRow(shown<AlbumFragment>().binding.rvAlbum, "Second"), 3_000)
        // The More of the last row must open Golf's sheet.
        assertEquals("Golf", lastRowsOptions(shown<AlbumDetailFragment>().binding.rvSongAlbum))
    }
}

/** An artist with two albums shows them as tiles, with its songs below (the last row's More clear too). */
class LibraryArtistAlbumsTest : LibraryJobs() {
    override fun moreSongs(dir: File) {
        // Foxtrot in a third album, Third, also by Bob, gives him two albums.
        store.addSong(dir, 6, "Foxtrot", "Third", 3, "Bob", 2, 150_000, "Music")
    }

    @Test
    fun theAlbumTilesAndTheSongsShow() {
        tab(ViewIds.bottom_artist)
        runner.tapOnScreen(shownRow(shown<ArtistFragment>().binding.rvArtist, "Bob"), 3_000)
        val detail = shown<ArtistDetailFragment>()
        runner.screenshot("artist-two-albums")
        val strip = detail.binding.rvAlbumArtist
        // Each tile must be fully shown and hold its own count: Second has Charlie and Delta,
        // Third has only Foxtrot.
        for ((album, count) in listOf("Second" to "2 songs", "Third" to "1 songs")) assertTrue(album, shownRow(strip, album).let { fullyShown(it) && shownRow(strip, count) === it })
        // The album strip must take less than half of the area that holds it and the songs.
        assertTrue("strip ${strip.height} of ${detail.binding.cslAlbumSong.height}", strip.height < detail.binding.cslAlbumSong.height / 2)
        // Foxtrot is the last of Bob's songs.
        assertEquals("Foxtrot", lastRowsOptions(detail.binding.rvSongArtist))
    }
}

/** The mini player has the theme's solid background, on which its words read. */
class LibraryMiniPlayerBackgroundTest : LibraryJobs() {
    @Test
    fun theMiniPlayerIsSolidUnderItsWords() {
        tab(ViewIds.bottom_songs)
        runner.tapOnScreen(shownRow(shown<SongsFragment>().binding.rvSongs, "Alpha"), 2_000)
        val mini = (runner.current as MainActivity).binding.mediaPlayer
        runner.screenshot("mini-player")
        // The background must be a ColorDrawable, or the cast fails.
        val background = (mini.root.background as android.graphics.drawable.ColorDrawable).color
        // An alpha of 255 means the background is fully opaque.
        assertEquals(255, android.graphics.Color.alpha(background))
        // The contrast ratio between the song name's colour and the background must be at least
        // 4.5.
        assertTrue(contrast(mini.tvNameSong.currentTextColor, background) >= 4.5)
    }
}
