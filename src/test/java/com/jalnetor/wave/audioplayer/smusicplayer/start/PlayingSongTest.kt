/*
 * Robolectric UI tests of what the playing song becomes after deletes, queue edits, a long drag
 * and a theme change. Each class extends a shared base and overrides beforeStart to serve
 * MusicService and add albums. The tests then drive the screens through the runner's taps and
 * clicks, and check PlaylistManager's queue and current song, MusicService.isPlaying, the widget's
 * text and the queue sheet's rows. A row counts as marked when its description colour is held by
 * that row alone. The delete tests add the HostUriPermissions shadow.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.content.Intent
import android.media.session.MediaSession
import android.os.ResultReceiver
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.songs.SongsFragment
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.widget.AppWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import playlist.PlaylistManager

/** Once the playing song is deleted, no Play resumes it and the widget shows that nothing plays. */
@Config(shadows = [HostUriPermissions::class])
class DeletedSongPlayTest : SongActions() {
    /**
     * Kept so the tests can ask whether playback is running.
     */
    private lateinit var service: MusicService

    override fun beforeStart() { service = runner.serveMusicService() }

    /** [press], then Android's part: the start commands it sent reach the service. */
    private fun system(press: () -> Unit) {
        // Drains start intents sent earlier, so that only the ones sent by press are replayed
        // below; the loop body is empty.
        while (shadowOf(app).nextStartedService != null) Unit
        press()
        runner.idle(500)
        // Robolectric only records startService calls, so each recorded intent that has an action
        // is passed to onStartCommand here (flags 0, startId 1); intents with no action are
        // dropped.
        generateSequence { shadowOf(app).nextStartedService }.filter { it.action != null }.toList().forEach { service.onStartCommand(it, 0, 1) }
        runner.idle(1_000)
    }

    @Test
    fun neitherTheWidgetNorAHeadsetPlayResumesIt() {
        val widgets = shadowOf(android.appwidget.AppWidgetManager.getInstance(app))
        // A widget instance built from widget_app, whose views the test clicks and reads.
        val widget = widgets.createWidget(AppWidget::class.java, R.layout.widget_app)
        val main = runner.current as MainActivity
        click(main.findViewById(R.id.bottom_songs))
        // Plays the first row of the Songs tab.
        runner.tapOnScreen(shown<SongsFragment>().binding.rvSongs.getChildAt(0))
        assertTrue(service.isPlaying())
        // Opens the full player, whose sheet offers Delete for the playing song.
        click(main.binding.mediaPlayer.cslMediaPlayer)
        sheetOption("Delete")
        confirmDelete()
        // The widget's Play button, clicked so that the start command it sends is replayed to the
        // service.
        system { widgets.getViewFor(widget).findViewById<View>(R.id.widgetPlayIv).performClick() }
        assertFalse(service.isPlaying())
        system {
            // the system hands the headset's key to the active session (its ISessionCallback)
            val stub = MediaSession::class.java.getDeclaredField("mCbStub").apply { isAccessible = true }.get(service.mediaSession!!.mediaSession as MediaSession)
            val key = Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY))
            // Arguments are the caller package, pid, uid, the key intent, a sequence number and no
            // result receiver.
            stub.javaClass.getMethod("onMediaButton", String::class.java, Int::class.java, Int::class.java, Intent::class.java, Int::class.java, ResultReceiver::class.java)
                .invoke(stub, "android", 0, 0, key, 0, null)
        }
        assertFalse(service.isPlaying())
        // The widget must not keep naming the deleted song.
        assertEquals("No song playing", widgets.getViewFor(widget).findViewById<TextView>(R.id.audioNameTv).text.toString())
    }
}

/** The playing song dragged across several queue rows stays current, marked, and its place in the title (a phone's height, where the sheet shows the five rows). */
@Config(qualifiers = "h800dp")
class QueueLongDragTest : QueueSheetJobs() {
    override fun beforeStart() {
        // With this third album the queue holds five songs, as the title's "/5" below requires.
        thirdAlbum("Delta", "Echo")
        runner.serveMusicService()
    }

    @Test
    fun thePlayingSongKeepsItsMarkAndPlaceAfterEachDrag() {
        // Opens the queue with the playing song in row 2, which the check before the drags
        // confirms ("Charlie-Bob").
        val sheet = openQueue(row = 2)
        val rv = sheet.binding.rvSongQueue
        // Sorted by top because a RecyclerView's child order need not match screen order after
        // moves.
        fun rows() = (0 until rv.childCount).map { rv.getChildAt(it) }.sortedBy { it.top }
        fun words(row: View) = row.findViewById<TextView>(R.id.tv_description_song)
        // a long press on the row, one move to [y] in the list, held, let go
        fun drag(row: View, y: Float) {
            // Down, then 1_000 ms held so it counts as a long press, before the moves start.
            touch(rv, MotionEvent.ACTION_DOWN, row)
            runner.idle(1_000)
            for (action in listOf(MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP))
                // Both moves and the release land at the same point, the row's horizontal middle
                // at height y.
                rv.dispatchTouchEvent(MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, row.width / 2f, y, 0))
            runner.idle(2_000)
        }
        fun assertPlayingMarked() {
            // The playing row's screen position feeds the title: index 0 gives "Playing 1/5".
            val place = rows().indexOfFirst { words(it).text == "Charlie-Bob" }
            assertEquals("Charlie", PlaylistManager.currentSong()?.title)
            assertEquals("Playing ${place + 1}/5", sheet.binding.toolbar.tvTitle.text.toString())
            val colours = rows().map { words(it).currentTextColor }
            // Exactly one visible row may carry the playing row's colour.
            assertEquals(colours.toString(), 1, colours.count { it == colours[place] })
        }
        assertEquals("Charlie-Bob", words(rows()[2]).text)
        // Three drags: near the last row's bottom, to the very top (y = 1) and to row 1's bottom;
        // the index names each screenshot.
        for ((step, to) in listOf(rows().last().bottom - 2f, 1f, rows()[1].bottom - 2f).withIndex()) {
            drag(rows().first { words(it).text == "Charlie-Bob" }, to)
            runner.screenshot("queue-drag-$step", sheet.requireDialog().window!!.decorView)
            assertPlayingMarked()
        }
        // a row drawn again later (Delta, now in the playing song's first place, marked a favourite) is not marked
        runner.tapOnScreen(rows().first { words(it).text == "Delta-Cid" }.findViewById(R.id.iv_favorite))
        assertPlayingMarked()
    }
}

/** Once the playing song is deleted, no row of the Songs tab shows the playing animation. */
@Config(shadows = [HostUriPermissions::class])
class DeletedSongRowTest : SongActions() {
    @Test
    fun noRowShowsThePlayingAnimation() {
        val main = runner.current as MainActivity
        // Taken before switching tabs and read again after the delete, when the rows have been
        // rebound.
        val rows = shown<SongsFragment>().binding.rvSongs
        click(main.findViewById(R.id.bottom_songs))
        runner.tapOnScreen(rows.getChildAt(0))
        runner.screenshot("songs-playing")
        click(main.binding.mediaPlayer.cslMediaPlayer)
        sheetOption("Delete")
        confirmDelete()
        // Collapses the full player, so the Songs rows are visible again.
        click(main.findViewById(R.id.img_collapsed))
        runner.screenshot("songs-after-delete")
        // No visible row may show the playing animation.
        assertTrue((0 until rows.childCount).none { rows.getChildAt(it).findViewById<View>(R.id.lottie_playing).isShown })
    }
}

/** A song deleted from the list before the playing one leaves the playing song current: paused, the widget names it. */
@Config(shadows = [HostUriPermissions::class], qualifiers = "h800dp")
class DeleteBeforePlayingTest : SongActions() {
    override fun beforeStart() {
        thirdAlbum("Delta", "Echo")
        runner.serveMusicService()
    }

    @Test
    fun theWidgetNamesThePlayingSong() {
        // Gives a lookup that is called again after the steps, so it reads the widget's latest
        // views.
        val widgetName = widgetSongName()
        val main = playFromSongs("Bravo")
        // Delta is deleted from its row menu while Bravo plays.
        rowOption("Delta", "Delete")
        confirmDelete()
        // Play pauses the current song, and the widget must still name Bravo.
        runner.tapOnScreen(main.binding.mediaPlayer.ivPlayerPlay, 2_000)
        assertEquals("Bravo", widgetName().text.toString())
    }
}

/** Once the playing song is deleted, a song added to the queue is queued, but none is marked or named that Play would not start. */
@Config(shadows = [HostUriPermissions::class])
class AddToQueueAfterDeleteTest : SongActions() {
    private lateinit var service: MusicService

    override fun beforeStart() { service = runner.serveMusicService() }

    @Test
    fun nothingIsCurrent() {
        val widgetName = widgetSongName()
        val main = playFromSongs("Charlie")
        click(main.binding.mediaPlayer.cslMediaPlayer)
        sheetOption("Delete")
        confirmDelete()
        click(main.findViewById(R.id.img_collapsed))
        // Alpha added after the delete; the queue then reads Bravo, Alpha, Alpha as checked below.
        rowOption("Alpha", "Add to queue", 2_000)
        // The widget's Play, found from the name view's root.
        widgetName().rootView.findViewById<View>(R.id.widgetPlayIv).performClick()
        runner.idle(1_000)
        assertFalse(service.isPlaying())
        assertEquals("No song playing", widgetName().text.toString())
        click(main.binding.mediaPlayer.ivMusicQueue)
        val sheet = shown<app.sort.dialog.ExportFragment>()
        runner.screenshot("queue-after-delete", sheet.requireDialog().window!!.decorView)
        val colours = sheet.binding.rvSongQueue.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_description_song).currentTextColor } }
        assertEquals(listOf("Bravo", "Alpha", "Alpha"), PlaylistManager.getInstance().queue.map { it.title })
        // All rows sharing one colour means no row is marked as playing.
        assertEquals(colours.toString(), 1, colours.distinct().size)
    }
}

/** Remove of a queue row above the playing one leaves the mark on the playing row alone. */
@Config(qualifiers = "h800dp")
class QueueRemoveAboveTest : QueueSheetJobs() {
    override fun beforeStart() {
        thirdAlbum("Delta")
        runner.serveMusicService()
    }

    @Test
    fun thePlayingRowStaysMarked() {
        val sheet = openQueue(row = 2)
        val rv = sheet.binding.rvSongQueue
        fun words(row: View) = row.findViewById<TextView>(R.id.tv_description_song)
        // The playing row's colour is read before the removal, to serve as the mark.
        val marked = words(queueRow(sheet, "Bravo-Ann")).currentTextColor
        runner.tapOnScreen(queueRow(sheet, "Delta-Cid").findViewById(R.id.iv_remove), 2_000)
        runner.screenshot("queue-removed", sheet.requireDialog().window!!.decorView)
        val colours = (0 until rv.childCount).map { rv.getChildAt(it) }.associate { words(it).text.toString() to words(it).currentTextColor }
        // After removing Delta, only Bravo-Ann keeps the mark colour.
        assertEquals(colours.toString(), listOf("Bravo-Ann"), colours.filterValues { it == marked }.keys.toList())
    }
}

/** Remove on the playing row takes that song out of the queue and playlist 5, and the song after it plays. */
@Config(qualifiers = "h800dp")
class QueueRemovePlayingTest : QueueSheetJobs() {
    private lateinit var service: MusicService

    override fun beforeStart() {
        service = runner.serveMusicService()
    }

    @Test
    fun thePlayingRowLeavesTheQueue() {
        val sheet = openQueue()
        val removed = PlaylistManager.currentSong()!!
        removePlaying(sheet)
        val queue = PlaylistManager.getInstance().queue
        // The three-song queue drops to two, and the song after the removed one, now at index 0,
        // is current and playing.
        assertEquals(2, queue.size)
        assertFalse(removed in queue)
        assertEquals(queue[0], PlaylistManager.currentSong())
        assertEquals(queue[0].title, (runner.current as MainActivity).binding.mediaPlayer.tvNameSong.text.toString())
        assertTrue(service.isPlaying())
        // Reads playlist 5's rows straight from the database; List(c.count) steps the cursor once
        // per entry.
        val stored = (runner.current as MainActivity).mainViewModel.playlistSongDatabase.openHelper.readableDatabase
            .query("SELECT songId FROM PlaylistSongCrossRef WHERE playlistId = 5").use { c -> List(c.count) { c.moveToNext(); c.getLong(0) } }
        // Compared sorted, so only the set of song ids matters, not their order.
        assertEquals(queue.map { it.songId }.sorted(), stored.sorted())
        sheet.requireDialog().onBackPressed()
        runner.idle(1_000)
        // Next must move to a song still in the queue, never back to the removed one.
        runner.tapOnScreen(runner.current.findViewById(R.id.iv_player_next), 1_000)
        assertTrue(PlaylistManager.currentSong() in queue)
        click(runner.current.findViewById(R.id.iv_music_queue))
        val again = shown<app.sort.dialog.ExportFragment>()
        runner.screenshot("queue-after-next", again.requireDialog().window!!.decorView)
        assertEquals(2, again.binding.rvSongQueue.adapter!!.itemCount)
        // Rows show "title-artist", so no row may begin with the removed title and a dash.
        assertFalse(texts(again.binding.rvSongQueue).any { it.startsWith("${removed.title}-") })
    }
}

/** The playing song queued again further down; Remove on the playing row takes that copy and keeps the later one. */
class QueueRemovePlayingCopyTest : QueueSheetJobs() {
    override fun beforeStart() { runner.serveMusicService() }

    @Test
    fun removingThePlayingCopyKeepsTheLaterOne() {
        playFromSongs("Charlie")
        val playing = PlaylistManager.currentSong()!!
        // Queues Charlie again, so a second copy sits after the playing index (checked next).
        rowOption("Charlie", "Add to queue", 2_000)
        val before = ArrayList(PlaylistManager.getInstance().queue)
        val at = PlaylistManager.getInstance().currentIndex
        assertTrue(before.lastIndexOf(playing) > at)
        click(runner.current.findViewById(R.id.iv_music_queue))
        val sheet = shown<app.sort.dialog.ExportFragment>()
        removePlaying(sheet)
        val queue = PlaylistManager.getInstance().queue
        // Only the entry at the playing index goes; the later copy stays.
        assertEquals(before.filterIndexed { i, _ -> i != at }, queue)
        // The song that moved into the playing index becomes current.
        assertEquals(queue[at], PlaylistManager.currentSong())
        val rows = sheet.binding.rvSongQueue
        assertEquals(queue.size, rows.adapter!!.itemCount)
        // Dragging up by the list's height scrolls to the last rows, where the kept copy is shown.
        runner.drag(rows, -rows.height.toFloat())
        runner.screenshot("queue-copy-removed", sheet.requireDialog().window!!.decorView)
        assertTrue(texts(rows).contains("${playing.title}-${playing.artist}"))
    }
}

/** Once the last queued song is removed, the mini player shows its default card beside "Tap a song to play". */
class QueueEmptiedMiniPlayerTest : QueueSheetJobs() {
    override fun beforeStart() {
        runner.serveMusicService()
        // Albums 10 and 11 get solid red art, so a playing song's card differs from the default.
        for (album in 10L..11L) store.addAlbumArt(android.os.Environment.getExternalStorageDirectory(), album, MediaStoreHost.solidPng(android.graphics.Color.RED))
    }

    @Test
    fun theEmptiedMiniPlayerShowsTheDefaultCard() {
        val mini = (runner.current as MainActivity).binding.mediaPlayer
        // The mini player's card before anything plays, used as the default to compare against.
        val fresh = drawn(mini.ivSong)
        val sheet = openQueue()
        assertFalse(drawn(mini.ivSong).sameAs(fresh))
        // Each removal takes the playing song; three of them empty the three-song queue.
        repeat(3) { removePlaying(sheet) }
        assertTrue(PlaylistManager.getInstance().queue.isEmpty())
        runner.screenshot("mini-emptied")
        assertTrue(mini.tvTapToPlay.isShown)
        // The card goes back to exactly the image it had at start.
        assertTrue(drawn(mini.ivSong).sameAs(fresh))
    }
}

/** After a theme change while a song plays, the rebuilt main's mini player shows Pause, and one tap pauses. */
class PlayStateAfterThemeTest : PlaylistJobs() {
    private lateinit var service: MusicService
    /**
     * Updated each time a MainActivity is created, so after the theme change it points at the
     * rebuilt one.
     */
    private var main: MainActivity? = null

    override fun beforeStart() {
        service = runner.serveMusicService()
        app.onMainCreated { main = it }
    }

    /**
     * Compares the resource id the button's drawable was made from.
     */
    private fun shows(button: android.widget.ImageView, icon: Int) = shadowOf(button.drawable).createdFromResId == icon

    @Test
    fun theMiniPlayerShowsPauseWhilePlaying() {
        val first = runner.current as MainActivity
        click(first.findViewById(R.id.bottom_songs))
        runner.tapOnScreen(shown<SongsFragment>().binding.rvSongs.getChildAt(0))
        runner.tapDrawerRow(first, 4)
        // Drawer row 4 must start an activity, which the next line takes to be
        // ThemeSettingActivity.
        assertTrue(runner.followStartedActivity())
        val theme = runner.current as com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.themesetting.ThemeSettingActivity
        // Scrolls the colour list so the fifth item has a view to tap, after a frame is drawn.
        theme.binding.rcvColor.scrollToPosition(4)
        runner.frames()
        runner.tapOnScreen(theme.binding.rcvColor.findViewHolderForAdapterPosition(4)!!.itemView, 1_000)
        // Back from theme settings, the main screen is rebuilt, and main now refers to the new
        // one.
        runner.tapOnScreen(theme.binding.btnBack, 2_000)
        val button = main!!.binding.mediaPlayer.ivPlayerPlay
        runner.screenshot("main-after-theme", main!!.window.decorView)
        assertTrue(service.isPlaying())
        assertTrue("Pause while playing", shows(button, R.drawable.ic_player_pause))
        runner.tapOnScreen(button, 1_000)
        assertFalse(service.isPlaying())
        assertTrue("Play once paused", shows(button, R.drawable.ic_player_play))
    }
}
