package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.content.Intent
import android.media.session.MediaSession
import android.os.ResultReceiver
import android.view.KeyEvent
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

/** Issue 43 item 5: once the playing song is deleted, no Play resumes it and the widget shows that nothing plays. */
@Config(shadows = [HostUriPermissions::class])
class DeletedSongPlayTest : SongActions() {
    private lateinit var service: MusicService

    override fun beforeStart() { service = runner.serveMusicService() }

    /** [press], then Android's part: the start commands it sent reach the service. */
    private fun system(press: () -> Unit) {
        while (shadowOf(app).nextStartedService != null) Unit
        press()
        runner.idle(500)
        generateSequence { shadowOf(app).nextStartedService }.filter { it.action != null }.toList().forEach { service.onStartCommand(it, 0, 1) }
        runner.idle(1_000)
    }

    @Test
    fun neitherTheWidgetNorAHeadsetPlayResumesIt() {
        val widgets = shadowOf(android.appwidget.AppWidgetManager.getInstance(app))
        val widget = widgets.createWidget(AppWidget::class.java, R.layout.widget_app)
        val main = runner.current as MainActivity
        click(main.findViewById(R.id.bottom_songs))
        runner.tap(shown<SongsFragment>().binding.rvSongs.getChildAt(0))
        assertTrue(service.isPlaying())
        click(main.binding.mediaPlayer.cslMediaPlayer)
        sheetOption("Delete")
        confirmDelete()
        system { widgets.getViewFor(widget).findViewById<View>(R.id.widgetPlayIv).performClick() }
        assertFalse(service.isPlaying())
        system {
            // the system hands the headset's key to the active session (its ISessionCallback)
            val stub = MediaSession::class.java.getDeclaredField("mCbStub").apply { isAccessible = true }.get(service.mediaSession!!.mediaSession as MediaSession)
            val key = Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY))
            stub.javaClass.getMethod("onMediaButton", String::class.java, Int::class.java, Int::class.java, Intent::class.java, Int::class.java, ResultReceiver::class.java)
                .invoke(stub, "android", 0, 0, key, 0, null)
        }
        assertFalse(service.isPlaying())
        assertEquals("No song playing", widgets.getViewFor(widget).findViewById<TextView>(R.id.audioNameTv).text.toString())
    }
}

/** Issue 43 item 7: once the playing song is deleted, no row of the Songs tab shows the playing animation. */
@Config(shadows = [HostUriPermissions::class])
class DeletedSongRowTest : SongActions() {
    @Test
    fun noRowShowsThePlayingAnimation() {
        val main = runner.current as MainActivity
        val rows = shown<SongsFragment>().binding.rvSongs
        click(main.findViewById(R.id.bottom_songs))
        runner.tap(rows.getChildAt(0))
        runner.screenshot("songs-playing")
        click(main.binding.mediaPlayer.cslMediaPlayer)
        sheetOption("Delete")
        confirmDelete()
        click(main.findViewById(R.id.img_collapsed))
        runner.screenshot("songs-after-delete")
        assertTrue((0 until rows.childCount).none { rows.getChildAt(it).findViewById<View>(R.id.lottie_playing).isShown })
    }
}
