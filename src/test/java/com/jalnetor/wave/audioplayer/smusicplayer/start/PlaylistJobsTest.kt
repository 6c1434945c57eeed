package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.Manifest
import android.app.Application
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di.RepositoryProvider
import app.sort.dialog.ChangeCoverDialogFragment
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.addsong.AddSongToPlaylistFragment
import app.home.HomeFragment
import app.playlist2.CreatePlaylistFragment
import app.playlistdetail.PlaylistDetailFragment
import app.playlist.dialog.DeletePlaylistDialog
import app.playlist.dialog.PlaylistOptionsDialog
import app.player.PlayerHolder
import app.sort.dialog.OptionSongDialogFragment
import com.jalnetor.wave.audioplayer.smusicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import playlist.PlaylistManager

/**
 * The playlist jobs from the later start with three songs in MediaStore: Home lists the playlists,
 * create, add songs, the detail, its options, favourites. One class a job (each in its own JVM):
 * the app's static player and queue state does not survive a second start in one JVM.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class PlaylistJobs {
    lateinit var runner: StartRunner
    lateinit var alpha: File
    lateinit var store: MediaStoreHost
    val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun songs() {
        val dir = Environment.getExternalStorageDirectory()
        store = MediaStoreHost.install()
        alpha = store.addSong(dir, 1, "Alpha", "First Album", 10, "Ann", 20)
        store.addSong(dir, 2, "Bravo", "First Album", 10, "Ann", 20)
        store.addSong(dir, 3, "Charlie", "Second Album", 11, "Bob", 21)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES)
        runner = StartRunner(javaClass.simpleName)
        beforeStart()
        runner.laterStart()
        runner.idle(3_000)
    }

    /** The host's part before the app starts (a class that plays through the service serves it here). */
    open fun beforeStart() {}

    /** More songs, of a third album (ids from 4), for [beforeStart]. */
    fun thirdAlbum(vararg titles: String) = titles.forEachIndexed { i, title ->
        store.addSong(Environment.getExternalStorageDirectory(), 4L + i, title, "Third Album", 12, "Cid", 22)
    }

    @After
    fun close() = runner.close()

    fun all(fm: FragmentManager = (runner.current as FragmentActivity).supportFragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    inline fun <reified T> shown(): T = all().filterIsInstance<T>().last()

    fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of [rv] that shows [text]. */
    fun rowShowing(rv: RecyclerView, text: String): View = (0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it).contains(text) }

    fun click(view: View, ms: Long = 1_000) {
        view.performClick()
        runner.idle(ms)
    }

    /** Home's "+", a name, Create: the add-songs screen of the new playlist opens. */
    fun createPlaylist(name: String) {
        click(shown<HomeFragment>().binding.ivAddPlaylist2)
        val create = shown<CreatePlaylistFragment>()
        create.binding.edtNamePlaylist.setText(name)
        click(create.binding.tvCreate)
    }

    /** Creates [name] with every song in it: the detail screen of the playlist opens. */
    fun createWithAllSongs(name: String) {
        createPlaylist(name)
        val add = shown<AddSongToPlaylistFragment>()
        click(add.binding.cbSelectAll)
        click(add.binding.btnSubmit, 2_000)
        runner.waitFor { all().any { it is PlaylistDetailFragment } }
    }

    /** The open detail's Settings, then its option [name]. */
    fun detailOption(name: String, ms: Long = 1_000) {
        click(shown<PlaylistDetailFragment>().binding.toolbar.touchables.first { it is TextView && it.text == "Settings" })
        runner.tapOnScreen(optionRow(shown<PlaylistOptionsDialog>().binding.rvOption, name), ms)
    }

    /** The row of the option list [rows] named [name], dragged fully into view as a finger does where the sheet is shorter than its list. */
    fun optionRow(rows: RecyclerView, name: String): View {
        repeat(rows.adapter!!.itemCount) {
            (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { texts(it).contains(name) && fullyShown(it) }?.let { return it }
            runner.drag(rows, -rows.resources.displayMetrics.density * 48, ms = 300)
        }
        throw AssertionError("the option $name can't be brought fully into view")
    }

    /** Home dragged up and a finger on the arrow beside the playlists: the playlists page. */
    fun openPlaylistsPage(): app.playlist.ui.PlaylistsFragment {
        runner.drag(shown<HomeFragment>().binding.scrollLayout, -300f)
        runner.tapOnScreen(shown<HomeFragment>().binding.ivNextMainPlaylist, 2_000)
        return shown()
    }

    /** Home's row of the playlist [name] in [home] (the user's playlists, or the default ones). */
    fun homeRow(name: String, home: RecyclerView = shown<HomeFragment>().binding.rvMyPlaylist): View =
        rowShowing(home, name)

    /** A finger on [row] of [rv], [at] of its height down. */
    fun touch(rv: RecyclerView, action: Int, row: View, at: Float = 0.5f) =
        rv.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, row.width / 2f, row.top + row.height * at, 0))

    /** Change cover from the open detail's options, then a tap on the sheet's first picture. */
    fun pickFirstCover() {
        detailOption("Change cover", 2_000)
        val images = shown<ChangeCoverDialogFragment>().binding.rvImage
        @Suppress("UNCHECKED_CAST") val adapter = images.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(images, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView
        click(row.findViewById(R.id.iv_change_cover), 2_000)
    }
}

class HomePlaylistsTest : PlaylistJobs() {
    @Test
    fun homeListsTheDefaultPlaylistsWithTheirSongs() {
        runner.screenshot("home")
        val rows = texts(shown<HomeFragment>().binding.rvPlaylistDefault)
        assertTrue(rows.toString(), rows.containsAll(listOf("Favorite songs", "Recently played", "Recently added", "3 songs", "Most played")))
    }
}

class CreatePlaylistTest : PlaylistJobs() {
    @Test
    fun createOpensAddSongsAndHomeListsTheNewPlaylistAndSkipNumbersOne() {
        click(shown<HomeFragment>().binding.ivAddPlaylist2)
        val create = shown<CreatePlaylistFragment>().binding
        // No name: Skip, which numbers the playlist, stands in place of Create; a typed name is trimmed.
        assertEquals(listOf(false, true), listOf(create.tvCreate.isShown, create.tvSkip.isShown))
        create.edtNamePlaylist.setText(" Road trip ")
        assertEquals(listOf(true, false), listOf(create.tvCreate.isShown, create.tvSkip.isShown))
        click(create.tvCreate)
        runner.screenshot("create-add-songs")
        assertEquals("Road trip", shown<AddSongToPlaylistFragment>().viewModel.playlist.name)
        click(shown<AddSongToPlaylistFragment>().binding.btnBack)
        assertTrue(texts(shown<HomeFragment>().binding.rvMyPlaylist).contains("Road trip"))
        click(shown<HomeFragment>().binding.ivAddPlaylist2)
        click(shown<CreatePlaylistFragment>().binding.tvSkip)
        assertEquals("My Playlist 2", shown<AddSongToPlaylistFragment>().viewModel.playlist.name)
    }
}

class AddSongsTest : PlaylistJobs() {
    @Test
    fun addedSongsShowInTheDetail() {
        createWithAllSongs("Road trip")
        runner.screenshot("detail")
        val rows = texts(shown<PlaylistDetailFragment>().binding.rvSongPlaylist)
        assertTrue(rows.toString(), rows.containsAll(listOf("Alpha", "Bravo", "Charlie")))
    }
}

class PlaylistDetailTest : PlaylistJobs() {
    @Test
    fun playStartsTheFirstSongAndRemoveTakesASongOut() {
        createWithAllSongs("Road trip")
        val detail = shown<PlaylistDetailFragment>()
        click(detail.binding.btnPlaySongs)
        assertEquals("Charlie", PlayerHolder.currentSong.value?.title)
        val rows = detail.binding.rvSongPlaylist
        val bravo = rowShowing(rows, "Bravo")
        click(bravo.findViewById(R.id.iv_option))
        runner.tapOnScreen(optionRow(shown<OptionSongDialogFragment>().binding.rvOption, "Remove"))
        assertEquals(listOf("Charlie", "Alpha"), detail.viewModel.songs.value!!.map { it.title })
        assertTrue(texts(shown<HomeFragment>().binding.rvMyPlaylist).contains("2 songs"))
    }
}

class PlaylistOptionsTest : PlaylistJobs() {
    private fun playlistOption(name: String) {
        val toolbar = shown<PlaylistDetailFragment>().binding.toolbar
        click(toolbar.touchables.first { it is TextView && it.text == "Settings" })
        val rows = shown<PlaylistOptionsDialog>().binding.rvOption
        runner.screenshot("playlist-options")
        runner.tapOnScreen(optionRow(rows, name))
    }

    @Test
    fun renameThenDeleteFromThePlaylistOptions() {
        createWithAllSongs("Road trip")
        playlistOption("Rename")
        val rename = shown<CreatePlaylistFragment>()
        rename.binding.edtNamePlaylist.setText("Night drive")
        click(rename.binding.tvCreate)
        assertTrue(texts(shown<HomeFragment>().binding.rvMyPlaylist).contains("Night drive"))
        playlistOption("Delete")
        click(shown<DeletePlaylistDialog>().binding.btnDelete, 2_000)
        assertTrue(all().none { it is PlaylistDetailFragment })
        assertTrue(texts(shown<HomeFragment>().binding.rvMyPlaylist).none { it == "Night drive" })
    }
}

class FavouriteOnHomeTest : PlaylistJobs() {
    @Test
    fun aSongMarkedFavouriteShowsInHomesFavourites() {
        createWithAllSongs("Road trip")
        val rows = shown<PlaylistDetailFragment>().binding.rvSongPlaylist
        val bravo = rowShowing(rows, "Bravo")
        click(bravo.findViewById(R.id.iv_favorite), 2_000)
        val home = texts(shown<HomeFragment>().binding.rvPlaylistDefault)
        assertEquals(home.toString(), "1 songs", home[home.indexOf("Favorite songs") + 1])
    }
}

/** Search's playlist tab: a found playlist's options run; delete takes it off the results. */
class PlaylistSearchOptionsTest : PlaylistJobs() {
    @Test
    fun deleteFromAFoundPlaylistsOptionsTakesItOffTheResults() {
        createPlaylist("Road trip")
        click(shown<AddSongToPlaylistFragment>().binding.btnBack)
        click(shown<HomeFragment>().binding.toolbar.ivButton2)
        shown<app.search.SearchFragment>().requireBinding().svAllTab.setQuery("road trip", true)
        runner.idle(2_000)
        val results = shown<app.search2.PlaylistSearchFragment>().binding.rvSearch
        runner.screenshot("search-playlists")
        val row = rowShowing(results, "Road trip")
        click(row.findViewById(R.id.iv_option))
        runner.tapOnScreen(optionRow(shown<PlaylistOptionsDialog>().binding.rvOption, "Delete"))
        click(shown<DeletePlaylistDialog>().binding.btnDelete, 2_000)
        assertTrue(texts(results).none { it == "Road trip" })
    }
}

/** Create with a name that a playlist has (in other case) is refused; a name of blanks is none (Skip stays). */
class PlaylistNameTest : PlaylistJobs() {
    @Test
    fun anExistingNameIsRefusedAndBlanksAreNoName() {
        createPlaylist("Road trip")
        click(shown<AddSongToPlaylistFragment>().binding.btnBack)
        click(shown<HomeFragment>().binding.ivAddPlaylist2)
        val create = shown<CreatePlaylistFragment>().binding
        create.edtNamePlaylist.setText("   ")
        assertEquals(listOf(false, true), listOf(create.tvCreate.isShown, create.tvSkip.isShown))
        create.edtNamePlaylist.setText("road trip")
        click(create.tvCreate, 2_000)
        assertTrue(all().none { it is AddSongToPlaylistFragment })
        val dao = EntryPointAccessors.fromApplication(app, RepositoryProvider::class.java).playlistSongDao()
        assertEquals(1, runBlocking { dao.getPlaylists() }.count { it.name.equals("road trip", true) })
    }
}

/** A dragged order is kept: the playlist opened again shows it. */
class PlaylistOrderTest : PlaylistJobs() {
    @Test
    fun aDraggedOrderComesBackAsDragged() {
        createWithAllSongs("Road trip")
        val rv = shown<PlaylistDetailFragment>().binding.rvSongPlaylist
        val (first, second) = rv.getChildAt(0) to rv.getChildAt(1)
        // Long press on the first row, then down past the middle of the second, and let go (at
        // once: a held row near the list's edge scrolls the list on every frame).
        touch(rv, MotionEvent.ACTION_DOWN, first)
        runner.idle(1_000)
        for (action in listOf(MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) touch(rv, action, second, 0.8f)
        runner.idle(2_000)
        assertEquals(listOf("Bravo", "Charlie", "Alpha"), shown<PlaylistDetailFragment>().viewModel.songs.value!!.map { it.title })
        runner.current.onBackPressed()
        runner.idle(1_000)
        click(homeRow("Road trip"), 2_000)
        assertEquals(listOf("Bravo", "Charlie", "Alpha"), shown<PlaylistDetailFragment>().viewModel.songs.value!!.map { it.title })
    }
}

/** A quick drag (the target rows away in one frame) moves the row, as shown and as saved. */
@Config(qualifiers = "h800dp")
class PlaylistQuickDragTest : PlaylistJobs() {
    override fun beforeStart() {
        thirdAlbum("Delta", "Echo", "Foxtrot")
    }

    @Test
    fun theRowMovesThreeRowsDown() {
        createWithAllSongs("Road trip")
        val rv = shown<PlaylistDetailFragment>().binding.rvSongPlaylist
        val before = shown<PlaylistDetailFragment>().viewModel.songs.value!!.map { it.title }
        touch(rv, MotionEvent.ACTION_DOWN, rv.getChildAt(0))
        runner.idle(1_000)
        for (action in listOf(MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) touch(rv, action, rv.getChildAt(3), 0.8f)
        runner.idle(2_000)
        val moved = before.drop(1).take(3) + before[0] + before.drop(4)
        assertEquals(moved.take(rv.childCount), (0 until rv.childCount).map { texts(rv.getChildAt(it)).first { t -> t in before } })
        runner.current.onBackPressed()
        runner.idle(1_000)
        click(homeRow("Road trip"), 2_000)
        assertEquals(moved, shown<PlaylistDetailFragment>().viewModel.songs.value!!.map { it.title })
    }
}

/** Change cover from a playlist's options: the picked picture is stored as its cover. */
class PlaylistCoverTest : PlaylistJobs() {
    @Test
    fun aPickedPictureBecomesThePlaylistsCover() {
        val picture = store.addImage(Environment.getExternalStorageDirectory(), 1, "cover.png", ByteArray(256) { it.toByte() })
        createWithAllSongs("Road trip")
        val detail = shown<PlaylistDetailFragment>()
        pickFirstCover()
        val dao = EntryPointAccessors.fromApplication(app, RepositoryProvider::class.java).playlistSongDao()
        assertEquals(picture.path, runBlocking { dao.findPlaylistCover(detail.playlist.id.toString()) }?.customPath)
    }
}

/** Rename from the detail's options: blanks and another playlist's name are refused; the header shows the new name; one back closes. */
class PlaylistRenameTest : PlaylistJobs() {
    @Test
    fun renameChecksTheNameShowsItAndOneBackCloses() {
        createPlaylist("Tram Windows")
        click(shown<AddSongToPlaylistFragment>().binding.btnBack)
        createWithAllSongs("Road trip")
        detailOption("Rename")
        click(shown<CreatePlaylistFragment>().binding.tvCancel)
        detailOption("Rename")
        val rename = shown<CreatePlaylistFragment>().binding
        rename.edtNamePlaylist.setText("   ")
        org.junit.Assert.assertFalse(rename.tvCreate.isEnabled)
        rename.edtNamePlaylist.setText("tram windows")
        click(rename.tvCreate, 2_000)
        assertTrue(all().any { it is CreatePlaylistFragment })
        rename.edtNamePlaylist.setText("Night drive")
        click(rename.tvCreate, 2_000)
        assertTrue(all().none { it is CreatePlaylistFragment })
        assertEquals("Night drive", shown<PlaylistDetailFragment>().binding.collapsingToolbarLayout.title.toString())
        runner.current.onBackPressed()
        runner.idle(1_000)
        assertTrue(all().none { it is PlaylistDetailFragment })
    }
}

/** A new cover picked in the open playlist detail shows in its header and in Home's row. */
class PlaylistCoverShownTest : PlaylistJobs() {
    private fun centre(view: android.widget.ImageView): Int? =
        (view.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }

    @Test
    fun aPickedCoverShowsInTheDetailAndOnHome() {
        val red = android.graphics.Color.RED
        store.addImage(Environment.getExternalStorageDirectory(), 1, "cover.png", MediaStoreHost.solidPng(red))
        createWithAllSongs("Road trip")
        val detail = shown<PlaylistDetailFragment>()
        pickFirstCover()
        repeat(5) { if (centre(detail.binding.ivPlaylist) != red) runner.idle(1_000) }
        runner.screenshot("cover-detail")
        assertEquals(red, centre(detail.binding.ivPlaylist))
        runner.current.onBackPressed()
        runner.idle(1_000)
        val homeRow = homeRow("Road trip")
        repeat(5) { if (centre(homeRow.findViewById(R.id.iv_my_playlist)) != red) runner.idle(1_000) }
        runner.screenshot("cover-home")
        assertEquals(red, centre(homeRow.findViewById(R.id.iv_my_playlist)))
    }
}

/** The detail's Play and Add songs buttons sit above the mini player. */
class PlaylistButtonsAboveMiniPlayerTest : PlaylistJobs() {
    @Test
    fun playAndAddSongsLeaveTheMiniPlayerFree() {
        fun View.top() = IntArray(2).also { getLocationOnScreen(it) }[1]
        val mini = (runner.current as com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity).binding.mediaPlayer.root
        fun assertAboveMiniPlayer(button: View) = assertTrue(button.isShown && button.top() + button.height <= mini.top())
        // an empty playlist shows Add songs; once it has songs, Play
        createPlaylist("Road trip")
        click(shown<AddSongToPlaylistFragment>().binding.btnBack)
        click(homeRow("Road trip"), 2_000)
        runner.screenshot("playlist-empty")
        assertAboveMiniPlayer(shown<PlaylistDetailFragment>().binding.btnAddSongs)
        click(shown<PlaylistDetailFragment>().binding.btnAddSongs)
        click(shown<AddSongToPlaylistFragment>().binding.cbSelectAll)
        click(shown<AddSongToPlaylistFragment>().binding.btnSubmit, 2_000)
        runner.screenshot("playlist-detail")
        assertAboveMiniPlayer(shown<PlaylistDetailFragment>().binding.btnPlaySongs)
    }
}

/** At the end of a playlist's songs the last row's More opens its sheet (Play and Add songs are above it). */
class PlaylistDetailEndTest : PlaylistJobs() {
    @Test
    fun theLastRowsMoreIsClearOfTheButtons() {
        createWithAllSongs("Road trip")
        runner.tapLastRowsMore(shown<PlaylistDetailFragment>().binding.rvSongPlaylist)
        runner.screenshot("playlist-last-row-options")
        assertEquals("Alpha", shown<OptionSongDialogFragment>().binding.tvName.text.toString())
    }
}

/** The queue sheet (the mini player's queue button) over a song played from the Songs tab. */
abstract class QueueSheetJobs : SongActions() {
    fun openQueue(row: Int = 0): app.sort.dialog.ExportFragment {
        click(runner.current.findViewById(R.id.bottom_songs))
        click(runner.current.findViewById<RecyclerView>(R.id.rv_songs).getChildAt(row))
        click(runner.current.findViewById(R.id.iv_music_queue))
        return shown()
    }

    /** The queue's rows on the screen, by their "title-artist" words. */
    fun queueRow(sheet: app.sort.dialog.ExportFragment, words: String): View =
        rowShowing(sheet.binding.rvSongQueue, words)

    /** A finger on the Remove of the playing song's row in the open [sheet]. */
    fun removePlaying(sheet: app.sort.dialog.ExportFragment) = PlaylistManager.currentSong()!!.let {
        runner.tapOnScreen(queueRow(sheet, "${it.title}-${it.artist}").findViewById(R.id.iv_remove), 2_000)
    }
}

/** The phone's back on Home's playlists page shows Home again; a second back closes the app as on Home. */
class PlaylistsPageBackTest : PlaylistJobs() {
    @Test
    fun backLeavesThePlaylistsPageForHome() {
        val main = runner.current
        openPlaylistsPage()
        main.onBackPressed()
        runner.idle(1_000)
        runner.screenshot("playlists-back")
        assertFalse(main.isFinishing)
        assertFalse(all().any { it is app.playlist.ui.PlaylistsFragment })
        assertTrue(shown<HomeFragment>().binding.ivNextMainPlaylist.isShown)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}

/** The playlists page's "+" shows above the mini player, and a finger on it starts creating a playlist. */
class PlaylistsPageCreateTest : PlaylistJobs() {
    @Test
    fun theAddButtonShowsAboveTheMiniPlayerAndCreates() {
        val add = openPlaylistsPage().binding.btnAddPlaylist
        val mini = (runner.current as com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity).binding.mediaPlayer.root
        runner.screenshot("playlists-page")
        val (addAt, miniAt) = listOf(add, mini).map { IntArray(2).also(it::getLocationInWindow)[1] }
        assertTrue(add.isShown && mini.isShown)
        assertTrue("add ${addAt}-${addAt + add.height}, mini player at $miniAt", addAt + add.height <= miniAt)
        runner.tapOnScreen(add)
        assertTrue(all().any { it is CreatePlaylistFragment })
    }
}

/** The playlists page's bar has the back arrow and the page's title, and shows only the buttons the page handles. */
class PlaylistsPageBarTest : PlaylistJobs() {
    @Test
    fun theBarShowsBackTheTitleAndItsOwnButtons() {
        val page = openPlaylistsPage()
        val (bar, sort) = page.binding.toolbar to page.binding.filter
        assertEquals(R.drawable.ic_back, shadowOf(bar.ivButton.drawable).createdFromResId)
        assertEquals("All playlists", bar.tvTitle.text.toString())
        assertEquals(listOf(true, true, true, true), listOf(bar.ivButton, bar.ivButton1, sort.ivFilter, sort.ivButton2).map { it.isShown })
        assertEquals(listOf(false, false, false), listOf(bar.lottieIconView, bar.ivButton2, sort.ivButton1).map { it.isShown })
    }
}

/** After a drag while a song plays, the title shows the playing song's place of the count. */
class QueueDragTitleTest : QueueSheetJobs() {
    override fun beforeStart() { runner.serveMusicService() }

    @Test
    fun aDragShowsThePlayingSongsPlace() {
        val sheet = openQueue()
        assertTrue(PlayerHolder.isPlaying())
        val rv = sheet.binding.rvSongQueue
        val (first, second) = queueRow(sheet, "Charlie-Bob") to queueRow(sheet, "Bravo-Ann")
        touch(rv, MotionEvent.ACTION_DOWN, first)
        runner.idle(1_000)
        for (action in listOf(MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) touch(rv, action, second, 0.8f)
        runner.idle(2_000)
        runner.screenshot("queue-dragged", sheet.requireDialog().window!!.decorView)
        val title = sheet.binding.toolbar.tvTitle.text.toString()
        assertTrue(title, Regex("\\b2\\D+3\\b").containsMatchIn(title))
    }
}

/** A favourite's queue row shows another picture than the others. */
class QueueFavouriteTest : QueueSheetJobs() {
    @Test
    fun aFavouriteLooksOtherThanTheRest() {
        click(runner.current.findViewById(R.id.bottom_songs))
        click(runner.current.findViewById<RecyclerView>(R.id.rv_songs).getChildAt(0).findViewById(R.id.iv_favorite), 2_000)
        val sheet = openQueue()
        runner.screenshot("queue-favourite", sheet.requireDialog().window!!.decorView)
        val (fav, other) = listOf("Charlie-Bob", "Bravo-Ann").map { drawn(queueRow(sheet, it).findViewById(R.id.iv_favorite)) }
        assertTrue(!fav.sameAs(other))
    }
}

/** Songs played three, two and one times: Most played shows them most played first, and Play all plays that order. */
class MostPlayedOrderTest : SongActions() {
    override fun beforeStart() { runner.serveMusicService() }

    @Test
    fun mostPlayedShowsTheMostPlayedFirst() {
        val main = playFromSongs("Charlie")
        for (title in listOf("Alpha", "Bravo", "Alpha", "Bravo", "Alpha")) runner.tapOnScreen(songRow(title))
        click(main.binding.bottomNavigation.findViewById(R.id.bottom_home))
        val home = shown<HomeFragment>().binding.rvPlaylistDefault
        runner.drag(home, -home.height / 2f)
        runner.tapOnScreen(homeRow("Most played", home), 2_000)
        val detail = shown<PlaylistDetailFragment>()
        runner.screenshot("most-played")
        val titles = listOf("Alpha", "Bravo", "Charlie")
        assertEquals(titles, texts(detail.binding.rvSongPlaylist).filter { it in titles })
        runner.tapOnScreen(detail.binding.btnPlaySongs)
        assertEquals("Alpha", PlayerHolder.currentSong.value?.title)
        assertEquals(titles, playlist.PlaylistManager.getInstance().playlist.map { it.name })
    }
}
