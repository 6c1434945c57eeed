/*
 * Drives the song option sheet on five list screens (the songs tab, an artist's detail, a folder's
 * detail, search results and a playlist's detail) and checks that each tapped label does its job.
 * The abstract base finds rows by the words they show: rows binds a fresh view holder for every
 * adapter position, words gathers the text of each TextView, and rowOf picks the first row holding
 * a given word. sheet chains them: tap a row's More button, find the label in the option sheet's
 * own list, tap it, then let a second pass.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.addsong.AddOneSongToPlaylistFragment
import app.artist.ArtistDetailFragment
import app.res.ViewIds
import app.search.SearchFragment
import app.search2.AlbumsTabFragment
import app.songs.SongsFragment
import app.sort.dialog.ChangeCoverDialogFragment
import app.sort.dialog.OptionSongDialogFragment
import app.sort.dialog.SongInfoFragment
import app.ui.artist.ArtistFragment
import app.ui11.FoldersFragment
import app.ui2.FolderDetailFragment
import app.player.PlayerHolder
import app.playlistdetail.PlaylistDetailFragment
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.annotation.Config
import storage.RingtoneFragment

/**
 * The song option sheet as each list screen handles it: the tapped label's job runs.
 * Charlie is played from the songs tab first (its queue: Charlie, Bravo, Alpha).
 */
@Config(shadows = [HostUriPermissions::class])
abstract class SongOptionScreens : SongActions() {
    /** The rows of [rv] as its adapter binds them (with their listeners), laid out or not. */
    fun rows(rv: RecyclerView): List<View> {
        // The cast lets createViewHolder and bindViewHolder take a plain ViewHolder, since the
        // adapter's own holder type is not known here.
        @Suppress("UNCHECKED_CAST") val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A holder is created and bound for each position rather than read from the list's
        // children, so rows that are scrolled off or never laid out are still found, with their
        // click listeners in place.
        return (0 until adapter.itemCount).map { adapter.createViewHolder(rv, adapter.getItemViewType(it)).also { h -> adapter.bindViewHolder(h, it) }.itemView }
    }

    /**
     * Depth-first: a TextView (buttons included) gives its text, a group gives its children's
     * words in order, and any other view, such as an ImageView, gives nothing.
     */
    fun words(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { words(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The match is on a whole word, not a substring, and the first matching row wins. With no
     * match, the error lists every word the list shows.
     */
    fun rowOf(rv: RecyclerView, text: String): View = rows(rv).firstOrNull { words(it).contains(text) } ?: error("$text not in ${listed(rv)}")

    fun listed(rv: RecyclerView) = rows(rv).flatMap { words(it) }

    /** Opens the sheet of the row showing [song] in [rv] and taps [option]. */
    fun sheet(rv: RecyclerView, song: String, option: String) {
        // The row's More button, found by its id inside the freshly bound row.
        click(rowOf(rv, song).findViewById(R.id.iv_option))
        val rows = shown<OptionSongDialogFragment>().binding.rvOption
        click(rowOf(rows, option))
        // One second of clock time passes, so the option's work can land before the caller
        // asserts.
        runner.settle(1_000)
    }

    fun playCharlie() {
        click(rowOf(shown<SongsFragment>().binding.rvSongs, "Charlie"))
        // The songs tab's order decides this queue, with the tapped Charlie first.
        assertEquals(listOf("Charlie", "Bravo", "Alpha"), queue())
    }

    /**
     * Taps a bottom navigation item, then waits ms, one second by default.
     */
    fun tab(id: Int, ms: Long = 1_000) = click((runner.current as MainActivity).binding.bottomNavigation.findViewById(id), ms)

    /**
     * The `!!` makes the call fail if the add-to-playlist sheet holds no song list yet.
     */
    fun playlistSheetSongs() = shown<AddOneSongToPlaylistFragment>().musicViewModel.favoriteSongs.value!!.map { it.name }
}

class SongsTabOptionsTest : SongOptionScreens() {
    @Test
    fun playNextGoesRightAfterTheCurrentSongAndAddToPlaylistOpensTheSheet() {
        playCharlie()
        val list = shown<SongsFragment>().binding.rvSongs
        sheet(list, "Alpha", "Play next")
        assertEquals("Charlie", PlayerHolder.currentSong.value?.name)
        // Play next inserts a second Alpha right after the playing Charlie and leaves the first
        // one in place: [Charlie, Bravo, Alpha] becomes [Charlie, Alpha, Bravo, Alpha].
        assertEquals(listOf("Charlie", "Alpha", "Bravo", "Alpha"), queue())
        sheet(list, "Bravo", "Add to playlist")
        // The sheet carries only the song its row was opened for.
        assertEquals(listOf("Bravo"), playlistSheetSongs())
    }
}

class ArtistSongOptionsTest : SongOptionScreens() {
    @Test
    fun theArtistSheetPlaysNextAddsToAPlaylistAndDeletes() {
        playCharlie()
        tab(ViewIds.bottom_artist)
        // Three seconds pass for the artist's detail to load its songs.
        click(rowOf(shown<ArtistFragment>().binding.rvArtist, "Ann"), 3_000)
        val detail = shown<ArtistDetailFragment>()
        val list = detail.binding.rvSongArtist
        runner.screenshot("artist-detail-ann")
        sheet(list, "Alpha", "Play next")
        assertEquals("Charlie", PlayerHolder.currentSong.value?.name)
        assertEquals(listOf("Charlie", "Alpha", "Bravo", "Alpha"), queue())
        sheet(list, "Bravo", "Delete")
        confirmDelete()
        // After the delete, two audio rows remain in the store.
        assertEquals(2, store.rows["audio"]!!.size)
        assertEquals(1, detail.songAdapter.itemCount)
        assertFalse(listed(list).contains("Bravo"))
        sheet(list, "Alpha", "Add to playlist")
        assertEquals(listOf("Alpha"), playlistSheetSongs())
    }
}

class FolderSongOptionsTest : SongOptionScreens() {
    @Test
    fun theFolderSheetQueuesDeletesAddsToAPlaylistAndChangesCover() {
        playCharlie()
        tab(ViewIds.bottom_folder)
        // getChildAt needs a laid-out first row, unlike rowOf.
        click(shown<FoldersFragment>().binding.rvFolder.getChildAt(0), 3_000)
        val detail = shown<FolderDetailFragment>()
        val list = detail.binding.rvSongs
        sheet(list, "Alpha", "Play next")
        sheet(list, "Bravo", "Add to queue")
        // Add to queue appends Bravo at the end, after Play next has already inserted Alpha, which
        // gives five entries.
        assertEquals(listOf("Charlie", "Alpha", "Bravo", "Alpha", "Bravo"), queue())
        sheet(list, "Bravo", "Delete")
        confirmDelete()
        assertEquals(2, detail.songAdapter.itemCount)
        assertFalse(listed(list).contains("Bravo"))
        sheet(list, "Alpha", "Add to playlist")
        assertEquals(listOf("Alpha"), playlistSheetSongs())
        sheet(list, "Alpha", "Change cover")
        // The cover dialog gets the song as a parcelable under "value_id".
        assertEquals("Alpha", shown<ChangeCoverDialogFragment>().arguments?.getParcelable<app.model2.Song>("value_id")?.name)
    }
}

class SearchSongOptionsTest : SongOptionScreens() {
    @Test
    fun theSearchResultsSheetShowsInfoAddsToAPlaylistAndDeletes() {
        click(shown<SongsFragment>().binding.toolbar.ivButton2)
        // The true argument submits the query.
        shown<SearchFragment>().requireBinding().svAllTab.setQuery("bravo", true)
        // Two seconds pass for the results list to fill.
        runner.settle(2_000)
        runner.screenshot("search-bravo")
        val list = shown<AlbumsTabFragment>().binding.rvSearch
        sheet(list, "Bravo", "Information")
        assertEquals("Bravo", shown<SongInfoFragment>().arguments?.getParcelable<app.model2.Song>("value_song")?.name)
        sheet(list, "Bravo", "Add to playlist")
        assertEquals(listOf("Bravo"), playlistSheetSongs())
        sheet(list, "Bravo", "Delete")
        confirmDelete()
        assertEquals(2, store.rows["audio"]!!.size)
        assertFalse(listed(list).contains("Bravo"))
    }
}

class PlaylistSongOptionsTest : SongOptionScreens() {
    @Test
    fun thePlaylistSheetPlaysNextAddsToAPlaylistAndOpensRingtoneAndInfo() {
        createWithAllSongs("Road trip")
        val detail = shown<PlaylistDetailFragment>()
        // The Play next check below expects Charlie to be playing, with Bravo and Alpha after it.
        click(detail.binding.btnPlaySongs)
        val list = detail.binding.rvSongPlaylist
        sheet(list, "Alpha", "Play next")
        assertEquals("Charlie", PlayerHolder.currentSong.value?.name)
        assertEquals(listOf("Charlie", "Alpha", "Bravo", "Alpha"), queue())
        sheet(list, "Bravo", "Add to playlist")
        assertEquals(listOf("Bravo"), playlistSheetSongs())
        sheet(list, "Bravo", "Set as ringtone")
        assertEquals("Bravo", shown<RingtoneFragment>().arguments?.getParcelable<app.model2.Song>("value_song")?.name)
        sheet(list, "Alpha", "Information")
        assertEquals("Alpha", shown<SongInfoFragment>().arguments?.getParcelable<app.model2.Song>("value_song")?.name)
    }
}
