package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.addsong.AddOneSongToPlaylistFragment
import app.album.AlbumFragment
import app.album.detail.AlbumDetailFragment
import app.artist.ArtistDetailFragment
import app.player.PlayerHolder
import app.sort.dialog.OptionSongDialogFragment
import app.sort.dialog.SongInfoFragment
import com.jalnetor.wave.audioplayer.smusicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import playlist.PlaylistManager
import java.io.File

/**
 * The song actions of the player's option sheet (SongOptionEvent, handled by MainActivity), from
 * the later start with three songs: the first album's first song (Alpha) is played from its row.
 * One class a job: a played song stays in the app's static player state, which a second start in
 * the same JVM does not survive (each test class runs in its own JVM).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class SongActions : PlaylistJobs() {
    /** Plays Alpha from the first album's list, opens the player's option sheet and taps the row named [option]. */
    fun playerOption(option: String) {
        click(shown<AlbumFragment>().binding.rvAlbum.getChildAt(0))
        click(shown<AlbumDetailFragment>().binding.rvSongAlbum.getChildAt(0))
        sheetOption(option)
    }

    /** Opens the player's option sheet (the song playing) and taps the row named [option]. */
    fun sheetOption(option: String) {
        click(runner.current.findViewById(R.id.img_option))
        runner.tapOnScreen(optionRow(shown<OptionSongDialogFragment>().binding.rvOption, option))
    }

    /** The row of the song [title] in [list], the Songs tab's unless given. */
    fun songRow(title: String, list: RecyclerView = shown<app.songs.SongsFragment>().binding.rvSongs): View =
        rowShowing(list, title)

    /** The Songs tab, and a finger on the song [title]. */
    fun playFromSongs(title: String): com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity {
        click(runner.current.findViewById(R.id.bottom_songs))
        runner.tapOnScreen(songRow(title))
        return runner.current as com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
    }

    /** A widget of the app put on the home screen (the host's part): its song name as last drawn. */
    fun widgetSongName(): () -> TextView {
        val widgets = shadowOf(android.appwidget.AppWidgetManager.getInstance(app))
        val widget = widgets.createWidget(com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.widget.AppWidget::class.java, R.layout.widget_app)
        return { widgets.getViewFor(widget).findViewById(R.id.audioNameTv) }
    }

    /** The More of the Songs tab's row [title], then its option [option], with a finger. */
    fun rowOption(title: String, option: String, ms: Long = 1_000) {
        runner.tapOnScreen(songRow(title).findViewById(R.id.iv_option))
        runner.tapOnScreen(optionRow(shown<OptionSongDialogFragment>().binding.rvOption, option), ms)
    }

    /** Where [this] view lies in its window. */
    fun View.at() = IntArray(2).also { getLocationInWindow(it) }

    /** The names of the songs queued, in order. */
    fun queue() = PlaylistManager.getInstance().playingList.map { it.name }

    /** The shown snackbar's words [message], its Undo and the bar itself. */
    fun snackbar(message: String): Triple<TextView, TextView, View> {
        val (words, undo) = listOf(message, "Undo").map { w -> views(runner.current.window.decorView).filterIsInstance<TextView>().single { it.isShown && it.text == w } }
        return Triple(words, undo, generateSequence(words as View) { it.parent as? View }.first { it is com.google.android.material.snackbar.Snackbar.SnackbarLayout })
    }

    /** On the screenshot [shot], each of [texts] reads 4.5:1 or more against the ground of [bar]. */
    fun assertReadable(shot: String, bar: View, vararg texts: TextView) {
        val pixels = android.graphics.BitmapFactory.decodeFile(runner.screenshot(shot).path)
        val ground = pixels.getPixel(bar.at()[0] + 4, bar.at()[1] + bar.height / 2)
        for (t in texts) {
            val best = (t.at()[0] until t.at()[0] + t.width).flatMap { x -> (t.at()[1] until t.at()[1] + t.height).map { y -> contrast(pixels.getPixel(x, y), ground) } }.max()
            assertTrue("${t.text} reads $best:1", best >= 4.5)
        }
    }

    /** The system's delete confirmation: started, then confirmed by the host. */
    fun confirmDelete() {
        val confirm = shadowOf(runner.current).nextStartedActivityForResult
        assertEquals("android.provider.action.DELETE_REQUEST", confirm.intent.action)
        shadowOf(runner.current).receiveResult(confirm.intent, android.app.Activity.RESULT_OK, null)
        runner.settle(3_000)
    }
}

class SongInfoTest : SongActions() {
    @Test
    fun infoShowsTheSongsOwnFields() {
        playerOption("Information")
        runner.screenshot("info")
        val shownTexts = texts(shown<SongInfoFragment>().binding.root)
        assertTrue(shownTexts.toString(), shownTexts.containsAll(listOf("Alpha", "Ann", "First Album", "03:00", alpha.path)))
    }
}

/** A song of over an hour shows its hours in its length. */
class SongInfoHourTest : SongActions() {
    override fun beforeStart() {
        store.addSong(Environment.getExternalStorageDirectory(), 4, "Delta", "Third Album", 12, "Cid", 22, 3_725_000)
    }

    @Test
    fun infoShowsTheHoursOfALongSong() {
        click(runner.current.findViewById(R.id.bottom_songs))
        rowOption("Delta", "Information")
        assertTrue(texts(shown<SongInfoFragment>().binding.root).contains("1:02:05"))
    }
}

class SongShareTest : SongActions() {
    @Test
    fun shareSendsTheFileThroughTheFileProvider() {
        playerOption("Share")
        val chooser = shadowOf(app).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.jalnetor.wave.audioplayer.smusicplayer.provider", uri.authority)
        assertEquals(64 * 1024, app.contentResolver.openInputStream(uri)!!.use { it.readBytes().size })
    }
}

class PlayerSheetScreensTest : SongActions() {
    @Test
    fun goToArtistGoToAlbumAndAddToPlaylistOpenTheirScreens() {
        playerOption("Go to artist")
        assertEquals(20L, shown<ArtistDetailFragment>().requireArguments().getLong("artist_id"))
        val firstAlbum = shown<AlbumDetailFragment>()
        sheetOption("Go to album")
        assertNotSame(firstAlbum, shown<AlbumDetailFragment>())
        assertEquals(10L, shown<AlbumDetailFragment>().albumId)
        sheetOption("Add to playlist")
        assertEquals(listOf("Alpha"), shown<AddOneSongToPlaylistFragment>().musicViewModel.favoriteSongs.value!!.map { it.name })
    }
}

/** A song row's Add to queue shows its message and Undo above the mini player and the navigation, readable; a finger on Undo takes the song back out. */
class AddToQueueUndoTest : SongActions() {
    override fun beforeStart() { runner.serveMusicService() }

    @Test
    fun theMessageShowsAboveTheMiniPlayerAndItsUndoTakesTheSongOut() {
        val main = playFromSongs("Alpha")
        val queued = PlaylistManager.getInstance().queue.map { it.title }
        rowOption("Bravo", "Add to queue")
        assertEquals(queued + "Bravo", PlaylistManager.getInstance().queue.map { it.title })
        val (words, undo, bar) = snackbar("Added to queue")
        val (mini, nav) = main.binding.mediaPlayer.root to main.binding.bottomNavigation
        assertTrue(mini.isShown && nav.isShown)
        assertTrue("snackbar ${bar.at()[1]}-${bar.at()[1] + bar.height}, mini player at ${mini.at()[1]}, navigation at ${nav.at()[1]}", bar.at()[1] + bar.height <= minOf(mini.at()[1], nav.at()[1]))
        assertReadable("added-to-queue", bar, words, undo)
        runner.tapOnScreen(undo)
        assertEquals(queued, PlaylistManager.getInstance().queue.map { it.title })
    }
}

/** An album page's Add to queue shows its words readable too (they kept the theme's dark colour, 1.4:1 on the bar). */
class AlbumAddToQueueTest : SongActions() {
    @Test
    fun theWordsReadOnTheBar() {
        click(runner.current.findViewById(R.id.bottom_album))
        runner.tapOnScreen(shown<AlbumFragment>().binding.rvAlbum.getChildAt(0), 3_000)
        runner.tapOnScreen(shown<AlbumDetailFragment>().binding.rvSongAlbum.getChildAt(0).findViewById(R.id.iv_option))
        runner.tapOnScreen(optionRow(shown<OptionSongDialogFragment>().binding.rvOption, "Add to queue"))
        val (words, undo, bar) = snackbar("Added to queue")
        assertReadable("album-added-to-queue", bar, words, undo)
    }
}

/**
 * Add to queue from the Folders tab (a folder's sheet) and from a folder's page (a song's sheet), then a
 * finger on Undo: the songs just added go out again, what was queued before stays and Alpha still plays.
 */
abstract class FolderQueueUndo : SongActions() {
    override fun beforeStart() { runner.serveMusicService() }

    /** Alpha played from the Songs tab, the Folders tab, a finger on the More [more] gives and its Add to queue, which queues [added]; then Undo. */
    fun addThenUndo(added: List<String>, more: () -> View) {
        playFromSongs("Alpha")
        val queued = PlaylistManager.getInstance().queue.map { it.title }
        runner.tapOnScreen(runner.current.findViewById(R.id.bottom_folder), 3_000)
        runner.tapOnScreen(more())
        runner.tapOnScreen(optionRow(shown<androidx.fragment.app.DialogFragment>().requireView().findViewById(R.id.rv_option), "Add to queue"), 2_000)
        assertEquals(queued + added, PlaylistManager.getInstance().queue.map { it.title })
        runner.screenshot("folder-added-to-queue")
        runner.tapOnScreen(snackbar("Added to queue").second, 2_000)
        assertEquals(queued, PlaylistManager.getInstance().queue.map { it.title })
        assertEquals("Alpha", PlayerHolder.currentSong.value?.title)
    }
}

class FoldersTabQueueUndoTest : FolderQueueUndo() {
    @Test
    fun undoTakesTheFoldersSongsOut() = addThenUndo(listOf("Alpha", "Bravo", "Charlie")) {
        shown<app.ui11.FoldersFragment>().binding.rvFolder.getChildAt(0).findViewById(R.id.iv_option)
    }
}

class FolderPageQueueUndoTest : FolderQueueUndo() {
    @Test
    fun undoTakesTheSongOut() = addThenUndo(listOf("Bravo")) {
        runner.tapOnScreen(shown<app.ui11.FoldersFragment>().binding.rvFolder.getChildAt(0), 3_000)
        songRow("Bravo", shown<app.ui2.FolderDetailFragment>().binding.rvSongs).findViewById(R.id.iv_option)
    }
}
