package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.view.View
import android.widget.TextView
import app.addsong.AddSongToPlaylistFragment
import app.album.AlbumFragment
import app.album.detail.AlbumDetailFragment
import app.hilt.fragment.EqualizerTutorialFragment
import app.player.PlayerHolder
import app.playlist2.CreatePlaylistFragment
import app.playlist.ui.PlaylistsFragment
import app.search.SearchFragment
import app.songs.SongsFragment
import app.sort.dialog.SortSongBottomSheet
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Songs tab's search screen, opened by a finger on the tab's search button. */
private fun SongActions.openSearch(): SearchFragment {
    runner.tapOnScreen(runner.current.findViewById(R.id.bottom_songs))
    runner.tapOnScreen(shown<SongsFragment>().binding.toolbar.ivButton2, 2_000)
    return shown()
}

/** A finger on a spot of a page that holds no control reaches nothing under it. */
class PageTapsStayTest : SongActions() {
    @Test
    fun aBareSpotOfTheSearchScreenOrAnAlbumPageReachesNothingBeneath() {
        runner.tapOnScreen(runner.current.findViewById(R.id.bottom_songs))
        val alpha = songRow("Alpha")
        val search = openSearch()
        runner.tapOnScreen(alpha)
        assertNull(PlayerHolder.currentSong.value)
        runner.tapOnScreen(search.requireBinding().ivButton1)
        assertEquals(listOf(search), all().filterIsInstance<SearchFragment>())
        runner.tapOnScreen(search.requireBinding().ivButton, 2_000)
        runner.tapOnScreen(runner.current.findViewById(R.id.bottom_album), 3_000)
        runner.tapOnScreen(shown<AlbumFragment>().binding.rvAlbum.getChildAt(0), 3_000)
        val page = shown<AlbumDetailFragment>()
        runner.screenshot("album-page")
        runner.tapOnScreen(page.binding.ivSong)
        assertEquals(listOf(page), all().filterIsInstance<AlbumDetailFragment>())
        assertFalse(all().any { it is SortSongBottomSheet })
    }
}

/** The search screen with no recent searches says so. */
class SearchNoHistoryTest : SongActions() {
    @Test
    fun theEmptySearchScreenSaysThereAreNoRecentSearches() {
        val words = openSearch().requireBinding().tvNoRecentSearches
        runner.screenshot("search-no-history")
        assertTrue(fullyShown(words))
        assertEquals("No recent searches", words.text.toString())
    }
}

/** The full player's first open shows its tutorial's two pages, readable, and Got it closes it. */
class PlayerTutorialTest : SongActions() {
    @Test
    fun theTutorialShowsEachPagesWordsAndPictureWithItsButtons() {
        playFromSongs("Alpha")
        runner.tapOnScreen((runner.current as MainActivity).binding.mediaPlayer.cslMediaPlayer, 3_000)
        val sheet = shown<EqualizerTutorialFragment>().binding
        fun assertPage(title: String, words: String, buttons: List<TextView>, hidden: List<TextView>) {
            val shot = drawn(sheet.root)
            val ground = shot.getPixel(2, 2)
            for (t in listOf(title, words).map { w -> views(sheet.root).filterIsInstance<TextView>().first { it.isShown && it.text == w } } + buttons) {
                assertTrue("${t.text} is cut", fullyShown(t))
                val (x0, y0) = t.at().zip(sheet.root.at()) { a, b -> a - b }
                val best = (x0 until x0 + t.width).flatMap { x -> (y0 until y0 + t.height).map { y -> contrast(shot.getPixel(x, y), ground) } }.max()
                assertTrue("${t.text} reads $best:1", best >= 4.5)
            }
            // The page's picture shows whole and stands out from the sheet.
            val picture = views(sheet.root).first { it.id == R.id.image_bg && it.height > 0 && fullyShown(it) }
            val (px, py) = picture.at().zip(sheet.root.at()) { a, b -> a - b }
            assertTrue(contrast(shot.getPixel(px + picture.width / 2, py + picture.height / 2), ground) >= 3.0)
            assertTrue(hidden.none { it.isShown })
        }
        runner.screenshot("tutorial-1", sheet.root.rootView)
        assertPage("Change the visualizer", "Tap to change the visual of the music", listOf(sheet.btnNextStep, sheet.btnSkip), listOf(sheet.btnBack, sheet.tvGotIt))
        runner.tapOnScreen(sheet.btnNextStep, 2_000)
        runner.screenshot("tutorial-2", sheet.root.rootView)
        assertPage("Equalizer", "Change the music frequencies with the equalizer", listOf(sheet.btnBack, sheet.tvGotIt), listOf(sheet.btnNextStep, sheet.btnSkip))
        runner.tapOnScreen(sheet.tvGotIt)
        assertFalse(all().any { it is EqualizerTutorialFragment })
    }
}

/** The page's "+", [name] typed, Create, a finger on the box of each of [songs] and Done (the playlist's page, then the phone's back), or Back; then the page shows [name]. */
internal fun PlaylistJobs.makePlaylist(page: PlaylistsFragment, name: String, vararg songs: String) {
    runner.tapOnScreen(page.binding.btnAddPlaylist)
    shown<CreatePlaylistFragment>().binding.edtNamePlaylist.setText(name)
    runner.idle(500)
    runner.tapOnScreen(shown<CreatePlaylistFragment>().binding.tvCreate)
    val add = shown<AddSongToPlaylistFragment>().binding
    songs.forEach { song -> runner.tapOnScreen(rowShowing(add.rvSong, song).findViewById(R.id.cb_song)) }
    runner.tapOnScreen(if (songs.isEmpty()) add.btnBack else add.btnSubmit, 2_000)
    if (songs.isNotEmpty()) runner.waitFor { all().any { it is app.playlistdetail.PlaylistDetailFragment } }
    repeat(3) { if (all().any { it is app.playlistdetail.PlaylistDetailFragment }) runner.current.onBackPressed().also { runner.idle(1_000) } }
    runner.waitFor { name in texts(page.binding.rvPlaylistGrid) }
}

/** The page's sort bar, a finger on the sort [key] and the [direction] of its sheet, then on Apply or [close]. */
private fun PlaylistJobs.sortPlaylists(page: PlaylistsFragment, key: (SortSongBottomSheet) -> View, direction: (SortSongBottomSheet) -> View, close: (SortSongBottomSheet) -> View = { it.binding.tvApply }) {
    runner.tapOnScreen(page.binding.filter.ivFilter)
    val sheet = shown<SortSongBottomSheet>()
    runner.tapOnScreen(key(sheet))
    runner.tapOnScreen(direction(sheet))
    runner.tapOnScreen(close(sheet), 2_000)
}

/**
 * The playlists page's sort. Kestrel (Charlie), Mallard (Alpha and Bravo) and Avocet (none) are made in
 * that order on the page; Apply orders them by the key and direction picked, and the sort bar names the sort.
 */
class PlaylistsPageSortTest : PlaylistJobs() {
    @Test
    fun applyOrdersThePlaylistsByTheKeyAndDirectionPicked() {
        val page = openPlaylistsPage()
        makePlaylist(page, "Kestrel", "Charlie")
        makePlaylist(page, "Mallard", "Alpha", "Bravo")
        makePlaylist(page, "Avocet")
        fun order() = texts(page.binding.rvPlaylistGrid).filter { it in listOf("Kestrel", "Mallard", "Avocet") }
        assertEquals(listOf("Avocet", "Mallard", "Kestrel"), order())
        sortPlaylists(page, { it.binding.radAlpha }, { it.binding.radAsc })
        runner.screenshot("playlists-by-name")
        assertEquals(listOf("Avocet", "Kestrel", "Mallard"), order())
        assertEquals("Alphabetical", page.binding.filter.tvTitle.text.toString())
        sortPlaylists(page, { it.binding.radDuration }, { it.binding.radDesc })
        assertEquals(listOf("Mallard", "Kestrel", "Avocet"), order())
        assertEquals("Duration", page.binding.filter.tvTitle.text.toString())
        sortPlaylists(page, { it.binding.radTimeAdd }, { it.binding.radDesc }, { it.binding.tvCancel })
        assertEquals(listOf("Mallard", "Kestrel", "Avocet"), order())
        sortPlaylists(page, { it.binding.radTimeAdd }, { it.binding.radDesc })
        assertEquals(listOf("Kestrel", "Mallard", "Avocet"), order())
    }
}

/**
 * Avocet, then Kestrel, made on the playlists page; Avocet pinned from its tile's More comes first in the
 * page's sort (newest first) and in Z to A, and its tile shows its whole name on a 320 dp wide screen.
 */
class PlaylistsPagePinTest : PlaylistJobs() {
    @Test
    fun aPinnedPlaylistComesFirstInEverySortWithItsNameShown() {
        val page = openPlaylistsPage()
        makePlaylist(page, "Avocet")
        makePlaylist(page, "Kestrel")
        fun tile(name: String) = rowShowing(page.binding.rvPlaylistGrid, name)
        fun order() = texts(page.binding.rvPlaylistGrid).filter { it in listOf("Kestrel", "Avocet") }
        runner.tapOnScreen(tile("Avocet").findViewById(R.id.iv_option))
        runner.tapOnScreen(optionRow(shown<app.playlist.dialog.PlaylistOptionsDialog>().binding.rvOption, "Pin playlist"), 2_000)
        runner.waitFor { order().firstOrNull() == "Avocet" }
        runner.screenshot("playlists-pinned")
        assertEquals(listOf("Avocet", "Kestrel"), order())
        val name = tile("Avocet").findViewById<TextView>(R.id.tv_name_playlist)
        assertTrue(tile("Avocet").findViewById<View>(R.id.iv_pin).isShown)
        assertTrue(fullyShown(name) && name.layout.getEllipsisCount(0) == 0)
        sortPlaylists(page, { it.binding.radAlpha }, { it.binding.radDesc })
        assertEquals(listOf("Avocet", "Kestrel"), order())
    }
}

/**
 * While the pull-to-refresh spinner of the playlists page or of a folder's page shows, a finger on their
 * sort words or song count (Home's Favorite songs and the Folders tab's sort bar lie beneath) opens nothing.
 */
class RefreshingPageTapsStayTest : PlaylistJobs() {
    private fun pullThenTap(page: androidx.swiperefreshlayout.widget.SwipeRefreshLayout, bare: View) {
        runner.drag(bare, page.height / 2f, ms = 0)
        assertTrue(page.isRefreshing)
        val before = all()
        runner.tapOnScreen(bare, 2_000)
        assertEquals(before, all())
    }

    @Test
    fun aBareSpotOfARefreshingPageReachesNothingBeneath() {
        val playlists = openPlaylistsPage()
        pullThenTap(playlists.binding.swipeRefreshLayout, playlists.binding.filter.tvTitle)
        runner.tapOnScreen(playlists.binding.toolbar.ivButton, 2_000)
        runner.tapOnScreen(runner.current.findViewById(R.id.bottom_folder), 3_000)
        runner.tapOnScreen(shown<app.ui11.FoldersFragment>().binding.rvFolder.getChildAt(0), 3_000)
        val folder = shown<app.ui2.FolderDetailFragment>().binding
        pullThenTap(folder.swipeRefreshLayout, folder.tvCountSong)
    }
}
