package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import playlist.PlaylistManager

/** An audio file opened from another app (ACTION_VIEW), in a fresh process whose service connects late. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaybackViewIntentTest {
    @get:Rule val dir = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val runner = StartRunner("view-intent")

    private lateinit var alpha: java.io.File

    @Before
    fun songs() {
        // native graphics load on the main thread before the service's artwork threads use them
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)
            .copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4))
        MediaStoreHost.install().apply {
            alpha = addSong(dir.root, 1, "Alpha", "First Album", 10, "Ann", 20)
            addSong(dir.root, 2, "Beta", "First Album", 10, "Ann", 20)
        }
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO)
    }

    @After
    fun close() = runner.close()

    @Test
    fun audioFileOpenedWhileTheAppRunsPlaysInASecondScreen() {
        val name = ComponentName(app, MusicService::class.java)
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(Intent(app, MusicService::class.java)))
        runner.laterStart()
        // Android starts a second MainActivity for the view intent while the first one lives on
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("content://media/external/audio/media/2")).setClass(app, MainActivity::class.java)
        val second = runner.start(MainActivity::class.java, intent) as MainActivity
        runner.idle(2000)
        assertEquals("Beta", PlaylistManager.currentSong()!!.title)
        assertTrue(service.isPlaying())
        assertEquals("Beta", second.binding.mediaPlayer.tvNameSong.text.toString())
        // and a song's file (a file uri), in a third screen
        val third = runner.start(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(alpha)).setClass(app, MainActivity::class.java)) as MainActivity
        runner.idle(2000)
        assertEquals("Alpha", PlaylistManager.currentSong()!!.title)
        assertEquals("Alpha", third.binding.mediaPlayer.tvNameSong.text.toString())
    }

    @Test
    fun audioFileOpenedFromAnotherAppPlaysOnceTheServiceIsBound() {
        // the service's binder arrives only after the first draw, as on a busy phone
        val name = ComponentName(app, MusicService::class.java)
        shadowOf(app).declareComponentUnbindable(name)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("content://media/external/audio/media/1")).setClass(app, MainActivity::class.java)
        val main = runner.start(MainActivity::class.java, intent) as MainActivity
        runner.idle(2000)
        assertEquals("Alpha", PlaylistManager.currentSong()!!.title)

        val service = Robolectric.buildService(MusicService::class.java).create().get()
        val binder = service.onBind(Intent(app, MusicService::class.java))
        shadowOf(app).boundServiceConnections.toList().forEach { it.onServiceConnected(name, binder) }
        runner.idle(1000)
        assertTrue(service.isPlaying())
        assertEquals("Alpha", main.binding.mediaPlayer.tvNameSong.text.toString())
        runner.screenshot("playing")
    }
}
