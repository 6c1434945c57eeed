/*
 * Drives the app's playback paths from start to finish under Robolectric with native graphics.
 * Each test fills a fake "media" provider with three songs, grants read permissions, then starts
 * the app through StartRunner and taps views or sends the intents that Android would deliver.
 * Private helpers stand in for the system: deliverStartCommand hands the next action-bearing
 * started-service intent to MusicService.onStartCommand, and pressKey first sends a media-button
 * intent, then delivers the command it caused. Results are read from the service's isPlaying,
 * PlaylistManager's current song and repeat mode, the notification and widget shadows, and the
 * app's databases. setUp fills the store before the runner is made, and close releases the runner
 * after every test.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.app.NotificationManager
import android.content.Intent
import android.media.session.MediaSession
import android.os.ResultReceiver
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.album.detail.AlbumDetailFragment
import app.database.PlayCountDatabase
import app.player.PlayerHolder
import app.sort.dialog.ExportFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.sleeptimer.SleepTimerActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.widget.AppWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import playlist.PlaylistManager

/** Playback: tap to play, the full player, the queue sheet, a file opened from another app, notification, widget, sleep timer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaybackJobsTest {
    /**
     * Holds the song files that addSong writes; JUnit deletes the folder after each test, so every
     * test starts with fresh files.
     */
    @get:Rule val dir = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Set in setUp, so each test gets its own runner.
     */
    private lateinit var runner: StartRunner

    @Before
    fun setUp() {
        // native graphics load on the main thread before the service's artwork threads use them
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)
            .copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4))
        // Registers the provider for the authority "media", so the app's MediaStore queries read
        // the rows added below.
        val store = MediaStoreHost.install()
        // Every song uses addSong's defaults: 180 000 ms long and in the "Music" folder.
        // date_added is 1_700_000_000 plus the id, so Gamma (3) is newest, then Beta (2), then
        // Alpha (1).
        store.addSong(dir.root, 1, "Alpha", "First Album", 10, "Ann", 20)
        store.addSong(dir.root, 2, "Beta", "First Album", 10, "Ann", 20)
        store.addSong(dir.root, 3, "Gamma", "Second Album", 11, "Bob", 21)
        // Both the newer audio permission and the older storage permission are granted.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        runner = StartRunner("playback")
        runner.clockPastLastTest()
    }

    @After
    fun close() = runner.close()

    /** Android's part: the service is created and its binder handed to the app's bindService. */

    /** Android's part: a start command the app sent (a notification or widget button) reaches the service. */
    private fun deliverStartCommand(service: MusicService) {
        // Skips started-service intents with no action. If none has an action, intent ends as null
        // and the !! throws, which fails the test.
        var intent = shadowOf(app).nextStartedService
        while (intent != null && intent.action == null) intent = shadowOf(app).nextStartedService
        // Flags 0 and startId 1. The idle then lets the work the service posted run before the
        // caller checks state.
        service.onStartCommand(intent!!, 0, 1)
        runner.idle(1000)
    }

    /** A media key's press: [send] hands its MEDIA_BUTTON intent on, then the start command the app sent reaches the service. */
    private fun pressKey(service: MusicService, code: Int, send: (Intent) -> Unit) {
        // The loop body does nothing; each call in the condition removes one queued intent. Once
        // the queue is empty, the next deliverStartCommand can only pick up the command this key
        // press causes.
        while (shadowOf(app).nextStartedService != null) Unit
        // Only an ACTION_DOWN event is sent; no matching ACTION_UP follows.
        send(Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, code)))
        runner.idle(500)
        deliverStartCommand(service)
    }

    private fun click(view: View, millis: Long = 1000) {
        // Calls the click listener directly rather than touching the screen, then advances the
        // looper by millis (1 s by default).
        view.performClick()
        runner.idle(millis)
    }

    /** Main screen, Folders tab, the "Music" folder, then a tap on its first song (Gamma, newest first). */
    private fun playFromFolder(): MainActivity {
        val main = runner.laterStart() as MainActivity
        click(main.findViewById(R.id.bottom_folder))
        // All three songs share the "Music" folder, so the first folder row holds every song,
        // listed newest first.
        click(main.findViewById<RecyclerView>(R.id.rv_folder).getChildAt(0))
        val songs = main.findViewById<RecyclerView>(R.id.rv_songs)
        click(songs.getChildAt(0))
        return main
    }

    /** Saves a sheet's own window (a dialog) as target/screens/playback-<name>.png. */
    private fun shot(sheet: DialogFragment) {
        val root = sheet.requireDialog().window!!.decorView
        // coerceAtLeast(1) keeps createBitmap from getting a zero size, which it would reject,
        // when the dialog window has not been laid out yet.
        val bitmap = android.graphics.Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        java.io.File("target/screens/playback-queue-sheet.png").apply { parentFile.mkdirs() }.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The full player's views are looked up inside detailMusicContainer, so an id that also occurs
     * in the mini player is not matched there.
     */
    private fun MainActivity.player(id: Int): View = binding.detailMusicContainer.findViewById(id)

    /**
     * Reads the last five characters as mm:ss. For example, "01:30" gives 1 × 60 + 30 = 90.
     */
    private fun seconds(view: TextView) = view.text.takeLast(5).split(":").let { it[0].toInt() * 60 + it[1].toInt() }

    /**
     * Title of PlaylistManager's current song; the !! fails the test if no song is loaded.
     */
    private fun playing() = PlaylistManager.currentSong()!!.title

    @Test
    fun tappedSongPlaysAndMiniPlayerShowsIt() {
        val service = runner.serveMusicService()
        val main = playFromFolder()
        assertTrue(service.isPlaying())
        assertEquals("Gamma", playing())
        assertEquals("Gamma", main.binding.mediaPlayer.tvNameSong.text.toString())
        assertEquals(3, PlaylistManager.getInstance().playingList.size)
        runner.screenshot("song-playing")
    }

    @Test
    fun fullPlayerPlaysPausesSkipsSeeksRepeatsAndMarksFavourite() {
        val service = runner.serveMusicService()
        val main = playFromFolder()
        runner.idle(2000)
        val position = main.player(R.id.tv_position) as TextView
        // The label must be the player's whole seconds or one less. For example, currentPosition 3
        // 400 ms gives 3, so the allowed range is 2..3.
        assertTrue(seconds(position) in service.playerManager.currentPosition() / 1000 - 1..service.playerManager.currentPosition() / 1000)
        // The 1 s idle after the tap on Gamma plus the 2 s here should give at least 3 s of play.
        assertTrue(seconds(position) >= 3)

        click(main.player(R.id.img_toggle))
        assertFalse(service.isPlaying())
        click(main.player(R.id.img_toggle))
        assertTrue(service.isPlaying())

        // shuffle (the first start's mode), then in order
        assertEquals(PlaylistManager.MODE_SHUFFLE, PlaylistManager.getInstance().repeatMode)
        click(main.player(R.id.img_shuffled))
        // One press steps shuffle to in-order play, so next and previous follow the folder's
        // order: Gamma, Beta, Alpha.
        assertEquals(PlaylistManager.MODE_ORDER, PlaylistManager.getInstance().repeatMode)
        click(main.player(R.id.img_next))
        assertEquals("Beta", playing())
        assertEquals("Beta", (main.player(R.id.tv_name_song) as TextView).text.toString())
        click(main.player(R.id.img_previous))
        assertEquals("Gamma", playing())

        // a drag to the middle of the seek bar
        val bar = main.player(R.id.sb_music) as SeekBar
        // The seek bar's range equals the song's 180 000 ms duration.
        assertEquals(180_000, bar.max)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // A touch down and up at half the bar's width. Half of 180 000 is 90 000, and the 80
            // 000..100 000 window allows for the bar's padding and the 1.5 s of play that follows.
            bar.onTouchEvent(MotionEvent.obtain(time, time, action, bar.width / 2f, bar.height / 2f, 0))
        runner.idle(1500)
        assertTrue(service.playerManager.currentPosition() in 80_000..100_000)
        assertTrue(bar.progress in 80_000..100_000)
        assertTrue(seconds(position) in 80..100)

        click(main.player(R.id.img_favorite))
        runner.idle(1000)
        val songId = PlaylistManager.currentSong()!!.songId
        // The test treats playlist 1 as the favourites list, so the tapped favourite must appear
        // as a PlaylistSongCrossRef row there.
        main.mainViewModel.playlistSongDatabase.openHelper.readableDatabase
            .query("SELECT songId FROM PlaylistSongCrossRef WHERE playlistId = 1").use {
                assertTrue(it.moveToFirst())
                assertEquals(songId, it.getLong(0))
            }
    }

    @Test
    fun queueSheetListsTheQueueAndPlaysATappedRow() {
        runner.serveMusicService()
        val main = playFromFolder()
        click(main.binding.mediaPlayer.ivMusicQueue)
        // single() fails if the queue sheet opened zero times or more than once.
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<ExportFragment>().single()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rv_song_queue)
        assertEquals(3, rows.adapter!!.itemCount)
        shot(sheet)
        // Alpha is last (position 2) in newest-first order. Scrolling makes its row laid out, so
        // it is among the RecyclerView's children.
        rows.scrollToPosition(2)
        runner.idle(500)
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_description_song).text == "Alpha-Ann" }
        click(row)
        assertEquals("Alpha", playing())
        assertTrue(PlayerHolder.isPlaying())
    }

    @Test
    fun notificationActionsReachTheService() {
        val service = runner.serveMusicService()
        playFromFolder()
        runner.idle(1000)
        // "android.title" is Notification.EXTRA_TITLE of the most recently posted notification.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        assertEquals("Gamma", notification.extras.getString("android.title"))
        fun tap(title: String) {
            notification.actions.first { it.title == title }.actionIntent.send()
            deliverStartCommand(service)
        }
        tap("Pause")
        assertFalse(service.isPlaying())
        tap("Next")
        val next = playing()
        // On a first start the mode is shuffle, so the next song is only checked to differ from
        // Gamma, not to be a specific song.
        assertNotEquals("Gamma", next)
        assertTrue(service.isPlaying())
        tap("Previous")
        assertNotEquals(next, playing())
    }

    @Test
    fun widgetShowsTheSongAndItsButtonsWork() {
        val service = runner.serveMusicService()
        val widgets = shadowOf(android.appwidget.AppWidgetManager.getInstance(app))
        val widgetId = widgets.createWidget(AppWidget::class.java, R.layout.widget_app)
        playFromFolder()
        // The widget view is fetched again at each read, so later checks see the widget's current
        // contents.
        assertEquals("Gamma", widgets.getViewFor(widgetId).findViewById<TextView>(R.id.audioNameTv).text.toString())
        // The play button toggles, so tapping it while Gamma plays pauses playback.
        widgets.getViewFor(widgetId).findViewById<View>(R.id.widgetPlayIv).performClick()
        deliverStartCommand(service)
        assertFalse(service.isPlaying())
        widgets.getViewFor(widgetId).findViewById<View>(R.id.widgetNextIv).performClick()
        deliverStartCommand(service)
        val next = playing()
        assertNotEquals("Gamma", next)
        assertEquals(next, widgets.getViewFor(widgetId).findViewById<TextView>(R.id.audioNameTv).text.toString())
    }

    @Test
    fun sleepTimerPausesPlaybackWhenItEnds() {
        val service = runner.serveMusicService()
        playFromFolder()
        val timer = runner.start(SleepTimerActivity::class.java, Intent(app, SleepTimerActivity::class.java))
        click(timer.findViewById(R.id.rad_ten_min))
        click(timer.findViewById(R.id.btnStart))
        runner.screenshot("sleep-timer")
        // Nine minutes into a ten-minute timer, playback must still be running.
        runner.idle(9 * 60_000)
        assertTrue(service.isPlaying())
        // 61 s more takes the clock to 10 min 1 s, past the timer's end, so playback must be
        // paused.
        runner.idle(61_000)
        assertFalse(service.isPlaying())
    }

    @Test
    fun repeatOneReplaysTheEndedSongAndCountsThePlay() {
        val service = runner.serveMusicService()
        val main = playFromFolder()
        // shuffle -> in order -> repeat the song, then on to Beta (not the queue's first song)
        repeat(2) { click(main.player(R.id.img_shuffled)) }
        assertEquals(PlaylistManager.MODE_REPEAT_ONE, PlaylistManager.getInstance().repeatMode)
        click(main.player(R.id.img_next))
        assertEquals("Beta", playing())
        fun plays() = PlayCountDatabase.getInstance(app).readableDatabase
            .rawQuery("SELECT week0 FROM count_table WHERE id = 2", null).use { if (it.moveToFirst()) it.getInt(0) else 0 }
        val before = plays()
        // 181 000 ms passes Beta's 180 000 ms length, so the song ends once. Repeat one must
        // replay Beta and add exactly one to week0.
        runner.settle(181_000)
        assertEquals("Beta", playing())
        assertTrue(service.isPlaying())
        assertEquals(before + 1, plays())
    }

    @Test
    fun theFullPlayerShowsTheModeThatPlays() {
        // the mode kept from an earlier run (a fresh install keeps none: shuffle), which the start restores
        @Suppress("DEPRECATION")
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("prefRepeatMode", 3).commit()
        val main = runner.laterStart() as MainActivity
        assertEquals(PlaylistManager.MODE_REPEAT_ALL, PlaylistManager.getInstance().repeatMode)
        // createdFromResId shows which drawable the mode button was given, so the icon is checked
        // as well as the mode.
        assertEquals(R.drawable.ic_repeat_queue, shadowOf((main.player(R.id.img_shuffled) as android.widget.ImageView).drawable).createdFromResId)
        // the queue sheet's mode button steps it on (to shuffle), and the player shows that too
        click(main.binding.mediaPlayer.ivMusicQueue)
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<ExportFragment>().single()
        // From repeat all, the queue sheet's mode button steps on to shuffle; the full player's
        // icon must follow.
        click(sheet.requireView().findViewById(R.id.ivButton))
        assertEquals(PlaylistManager.MODE_SHUFFLE, PlaylistManager.getInstance().repeatMode)
        assertEquals(R.drawable.ic_shuffle, shadowOf((main.player(R.id.img_shuffled) as android.widget.ImageView).drawable).createdFromResId)
    }

    @Test
    fun notificationCloseLeavesNoNotification() {
        val service = runner.serveMusicService()
        playFromFolder()
        runner.idle(1000)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        notifications.allNotifications.last().actions.first { it.title == "Close" }.actionIntent.send()
        deliverStartCommand(service)
        // settle waits 2 s for the service to stop playback and remove its notification.
        runner.settle(2000)
        assertFalse(service.isPlaying())
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun collapseButtonCollapsesTheFullPlayer() {
        runner.serveMusicService()
        val main = runner.laterStart() as MainActivity
        click(main.findViewById(R.id.bottom_songs))
        click(main.findViewById<RecyclerView>(R.id.rv_songs).getChildAt(0))
        click(main.binding.mediaPlayer.cslMediaPlayer)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, main.behavior.state)
        click(main.player(R.id.img_collapsed))
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, main.behavior.state)
    }

    /** The Albums tab, then a tap on the first album: its detail over the tabs. */
    private fun albumDetail(main: MainActivity) {
        click(main.findViewById(R.id.bottom_album))
        click(main.findViewById<RecyclerView>(R.id.rv_album).getChildAt(0), 3000)
    }

    /**
     * Index 1 of getLocationOnScreen is the view's top edge in screen pixels.
     */
    private fun View.screenTop() = IntArray(2).also { getLocationOnScreen(it) }[1]

    @Test
    fun miniPlayerTapOpensTheFullPlayerOnAnAlbum() {
        runner.serveMusicService()
        val main = playFromFolder()
        albumDetail(main)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, main.behavior.state)
        click(main.binding.mediaPlayer.cslMediaPlayer)
        // The expand is checked 4 s after the tap (1 s from click plus 3 s here).
        runner.idle(3000)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, main.behavior.state)
    }

    @Test
    fun collapsedMiniPlayerStaysAboveTheNavigation() {
        runner.serveMusicService()
        val main = runner.laterStart() as MainActivity
        click(main.binding.mediaPlayer.cslMediaPlayer)
        click(main.player(R.id.img_collapsed))
        runner.idle(1000)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, main.behavior.state)
        val mini = main.binding.mediaPlayer.root
        // The mini player's bottom edge must be at or above the navigation bar's top, so the two
        // never overlap.
        assertTrue(mini.screenTop() + mini.height <= main.binding.bottomNavigation.screenTop())
        runner.screenshot("collapsed-on-tabs")
    }

    /** On a tab, the system back closes the open full player and leaves the app open. */
    @Test
    fun backClosesTheFullPlayerOnly() {
        runner.serveMusicService()
        val main = runner.laterStart() as MainActivity
        click(main.binding.mediaPlayer.cslMediaPlayer)
        runner.idle(3000)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, main.behavior.state)
        main.onBackPressed()
        runner.idle(1000)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, main.behavior.state)
        // Back must only collapse the sheet; the activity must not start finishing.
        assertFalse(main.isFinishing)
    }

    @Test
    fun albumPlayButtonSitsAboveTheMiniPlayer() {
        runner.serveMusicService()
        val main = playFromFolder()
        albumDetail(main)
        val play = main.supportFragmentManager.fragments.filterIsInstance<AlbumDetailFragment>().single().binding.btnPlaySongs
        runner.screenshot("album-detail")
        // The album page's play button must end at or above the mini player's top, so the mini
        // player never covers it.
        assertTrue(play.screenTop() + play.height <= main.binding.mediaPlayer.root.screenTop())
    }

    @Test
    fun mediaKeysPausePlayAndStop() {
        val service = runner.serveMusicService()
        playFromFolder()
        // Android's part: the system hands a key to the active session (its ISessionCallback), then the started command to the service
        fun press(code: Int) = pressKey(service, code) { key ->
            val session = service.mediaSession!!.mediaSession as MediaSession
            // Reads MediaSession's private field mCbStub, the binder stub that receives the
            // system's session callbacks.
            val stub = MediaSession::class.java.getDeclaredField("mCbStub").apply { isAccessible = true }.get(session)
            // Calls its onMediaButton with the package name "android", zero for each int argument,
            // the key intent and no ResultReceiver.
            stub.javaClass.getMethod("onMediaButton", String::class.java, Int::class.java, Int::class.java, Intent::class.java, Int::class.java, ResultReceiver::class.java)
                .invoke(stub, "android", 0, 0, key, 0, null)
        }
        press(KeyEvent.KEYCODE_MEDIA_PAUSE)
        assertFalse(service.isPlaying())
        press(KeyEvent.KEYCODE_MEDIA_PLAY)
        assertTrue(service.isPlaying())
        press(KeyEvent.KEYCODE_MEDIA_STOP)
        assertFalse(service.isPlaying())
        // STOP must also remove the notification, unlike PAUSE.
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    /** Through the manifest's media-button receiver PAUSE and PLAY set the state they name; PLAY/PAUSE toggles. */
    @Test
    fun mediaButtonReceiverPausesAndPlaysAsNamed() {
        val service = runner.serveMusicService()
        val main = runner.laterStart() as MainActivity
        runner.tapOnScreen(main.findViewById(R.id.bottom_folder))
        runner.tapOnScreen(main.findViewById<RecyclerView>(R.id.rv_folder).getChildAt(0))
        runner.tapOnScreen(main.findViewById<RecyclerView>(R.id.rv_songs).getChildAt(0))
        assertTrue(service.isPlaying())
        // The mini player's play button pauses playback, so the first PAUSE key arrives while
        // already paused.
        runner.tapOnScreen(main.binding.mediaPlayer.ivPlayerPlay)
        assertFalse(service.isPlaying())
        // Android's part: the key's broadcast to the manifest's receiver, then the started command it sent to the service
        fun press(code: Int) = pressKey(service, code) { key -> app.sendBroadcast(key.setClassName(app, "media.PlaybackState2")) }
        press(KeyEvent.KEYCODE_MEDIA_PAUSE)
        assertFalse(service.isPlaying())
        press(KeyEvent.KEYCODE_MEDIA_PLAY)
        assertTrue(service.isPlaying())
        // PLAY while already playing must keep playing. Each named key sets its state and does not
        // toggle.
        press(KeyEvent.KEYCODE_MEDIA_PLAY)
        assertTrue(service.isPlaying())
        press(KeyEvent.KEYCODE_MEDIA_PAUSE)
        assertFalse(service.isPlaying())
        // Only PLAY/PAUSE toggles, so from paused it resumes playback.
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertTrue(service.isPlaying())
    }
}
