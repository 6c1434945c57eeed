package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.content.pm.PackageManager
import android.net.Uri
import app.res.ViewIds
import app.album.AlbumFragment
import app.album.detail.AlbumDetailFragment
import app.player.PlayerHolder
import app.songs.SongsFragment
import app.sort.dialog.OptionSongDialogFragment
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

/** The system's answer for another app's media: this app may not write it (Robolectric grants every uri). */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
class HostUriPermissions : ShadowContextImpl() {
    @Implementation
    protected fun checkUriPermission(uri: Uri, pid: Int, uid: Int, modeFlags: Int): Int = PackageManager.PERMISSION_DENIED
}

/** Delete (job 26) from the player's option sheet: the system confirms, the song leaves MediaStore and the lists. */
@Config(shadows = [HostUriPermissions::class])
class SongDeleteTest : SongActions() {
    @Test
    fun aConfirmedDeleteTakesTheSongOffTheLists() {
        val songs = shown<SongsFragment>()
        assertEquals(3, songs.songAdapter.itemCount)
        // the newest song (Charlie) plays from the tab, and its sheet is opened in the full player (with its visualizer)
        click(songs.binding.rvSongs.getChildAt(0))
        click((runner.current as MainActivity).binding.mediaPlayer.cslMediaPlayer)
        sheetOption("Delete")
        assertEquals(listOf(Uri.parse("content://media/external/audio/media/3")), store.deleteRequest)
        confirmDelete()
        assertEquals(listOf(1L, 2L), store.rows["audio"]!!.map { (it["_id"] as Number).toLong() })
        // the player moves off the deleted song: no song is loaded ("tap to play")
        assertEquals(0L, PlayerHolder.currentSong.value!!.id)
        assertEquals(android.view.View.VISIBLE, (runner.current as MainActivity).binding.mediaPlayer.tvTapToPlay.visibility)
        click((runner.current as MainActivity).binding.bottomNavigation.findViewById(ViewIds.bottom_songs))
        assertEquals(2, songs.songAdapter.itemCount)
    }
}

/** Delete (job 26) from the album detail's own option sheet: the open detail drops the song at once. */
@Config(shadows = [HostUriPermissions::class])
class AlbumSongDeleteTest : SongActions() {
    @Test
    fun aConfirmedDeleteTakesTheSongOffTheOpenAlbum() {
        click(shown<AlbumFragment>().binding.rvAlbum.getChildAt(0))
        val detail = shown<AlbumDetailFragment>()
        assertEquals(2, detail.songAdapter.itemCount)
        val row = detail.binding.rvSongAlbum.getChildAt(0)
        val title = texts(row).first { it == "Alpha" || it == "Bravo" }
        click(row.findViewById(R.id.iv_option))
        runner.tapOnScreen(optionRow(shown<OptionSongDialogFragment>().binding.rvOption, "Delete"))
        confirmDelete()
        assertEquals(2, store.rows["audio"]!!.size)
        assertEquals(1, detail.songAdapter.itemCount)
        assertFalse(texts(detail.binding.rvSongAlbum).contains(title))
    }
}

/** A song queued twice (Play next on the playing song), then deleted: every entry leaves the queue. */
@Config(shadows = [HostUriPermissions::class])
class SongQueuedTwiceDeleteTest : SongActions() {
    @Test
    fun aDeletedSongLeavesEveryQueueEntry() {
        val songs = shown<SongsFragment>()
        click(songs.binding.rvSongs.getChildAt(0))
        click(songs.binding.rvSongs.getChildAt(0).findViewById(R.id.iv_option))
        val rows = shown<OptionSongDialogFragment>().binding.rvOption
        click(rowShowing(rows, "Play next"))
        val manager = playlist.PlaylistManager.getInstance()
        assertEquals(2, manager.playingList.count { it.name == "Charlie" })
        sheetOption("Delete")
        confirmDelete()
        assertEquals(listOf(1L, 2L), store.rows["audio"]!!.map { (it["_id"] as Number).toLong() })
        assertEquals(listOf("Bravo", "Alpha"), manager.playingList.map { it.name })
        assertFalse((manager.queue + manager.playlist).any { it.name == "Charlie" })
    }
}

/** The playing song deleted, every part of the player shows that nothing plays, and Play does not resume it. */
@Config(shadows = [HostUriPermissions::class])
class PlayingSongDeleteTest : SongActions() {
    private lateinit var service: com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService

    override fun beforeStart() { service = runner.serveMusicService() }

    @Test
    fun theDeletedSongLeavesThePlayer() {
        val main = runner.current as MainActivity
        click(shown<SongsFragment>().binding.rvSongs.getChildAt(0))
        click(main.binding.mediaPlayer.cslMediaPlayer)
        sheetOption("Delete")
        confirmDelete()
        runner.settle(5_000)
        val full = main.binding.detailMusicContainer
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications
        val shownWords = texts(main.binding.mediaPlayer.root) + texts(full) + notifications.map { it.extras.getString("android.title") }
        runner.screenshot("deleted-playing")
        assertFalse(shownWords.toString(), shownWords.any { it == "Charlie" || it == "03:00" })
        click(main.binding.mediaPlayer.ivPlayerPlay)
        assertFalse(service.isPlaying())
    }
}

/** Songs deleted (one from its row, the playing one from the player) are not queued again by a tap on the Songs tab. */
@Config(shadows = [HostUriPermissions::class], qualifiers = "h800dp")
class DeletedSongsNotQueuedTest : SongActions() {
    override fun beforeStart() = thirdAlbum("Delta")

    @Test
    fun aTapQueuesOnlyTheSongsLeft() {
        val main = playFromSongs("Charlie")
        rowOption("Alpha", "Delete")
        confirmDelete()
        click(main.binding.mediaPlayer.cslMediaPlayer)
        sheetOption("Delete")
        confirmDelete()
        click(main.findViewById(R.id.img_collapsed))
        runner.tapOnScreen(songRow("Bravo"), 2_000)
        assertEquals(listOf("Bravo", "Delta"), playlist.PlaylistManager.getInstance().playingList.map { it.name }.sorted())
    }
}

/** In order mode, a song the queue sheet marked played, deleted from its row after another delete (which reads the library again), leaves the queue; Previous does not play it. */
@Config(shadows = [HostUriPermissions::class], qualifiers = "h800dp")
class PlayedSongDeleteTest : SongActions() {
    override fun beforeStart() {
        thirdAlbum("Delta", "Echo")
        runner.serveMusicService()
    }

    @Test
    fun aDeletedPlayedSongLeavesTheQueue() {
        val main = playFromSongs("Charlie") // the Songs tab's third row: Echo, Delta, Charlie, Bravo, Alpha
        click(main.binding.mediaPlayer.cslMediaPlayer)
        runner.tapOnScreen(main.findViewById(R.id.img_shuffled)) // shuffle -> in order
        click(main.findViewById(R.id.img_collapsed))
        runner.tapOnScreen(main.binding.mediaPlayer.ivMusicQueue, 2_000)
        runner.tapOnScreen(shown<app.sort.dialog.ExportFragment>().binding.btnClose)
        for (title in listOf("Bravo", "Delta")) {
            rowOption(title, "Delete")
            confirmDelete()
        }
        val manager = playlist.PlaylistManager.getInstance()
        assertEquals(listOf("Echo", "Charlie", "Alpha"), manager.playingList.map { it.name })
        assertEquals("Charlie", manager.playingList[manager.currentIndex].name)
        click(main.binding.mediaPlayer.cslMediaPlayer)
        runner.tapOnScreen(main.findViewById(R.id.img_previous))
        assertEquals("Echo", PlayerHolder.currentSong.value!!.name)
    }
}
