/*
 * Robolectric tests that open audio by ACTION_VIEW intents aimed at MainActivity, then check
 * PlaylistManager's current song, whether MusicService plays, and the mini player's title.
 * PlaybackViewIntentTest covers songs that the MediaStore lists, reached by their media content
 * uri or by their file uri. It also covers a binder that arrives only after the screen is up.
 * OutsideFileIntent is the shared setup for files that the library does not list: its @Before
 * registers OtherAppFiles under the "other.files" authority, serves MusicService and runs the
 * runner's start steps. Its subclasses then make files with otherFile and open them with open,
 * which starts the activity and then settles. Every class closes its runner after each test.
 */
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
    /**
     * Fresh folder for each test; the song files written by addSong live under its root.
     */
    @get:Rule val dir = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val runner = StartRunner("view-intent")

    /**
     * Kept from setup so the test's second half can open the same song through Uri.fromFile
     * instead of its media uri.
     */
    private lateinit var alpha: java.io.File

    @Before
    fun songs() {
        // native graphics load on the main thread before the service's artwork threads use them
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)
            .copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4))
        // The second argument is the id that the media uris end with: the test expects
        // .../audio/media/2 to resolve to "Beta" and .../media/1 to "Alpha".
        MediaStoreHost.install().apply {
            alpha = addSong(dir.root, 1, "Alpha", "First Album", 10, "Ann", 20)
            addSong(dir.root, 2, "Beta", "First Album", 10, "Ann", 20)
        }
        // Without this grant the app may not read the audio library.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO)
    }

    @After
    fun close() = runner.close()

    @Test
    fun audioFileOpenedWhileTheAppRunsPlaysInASecondScreen() {
        val name = ComponentName(app, MusicService::class.java)
        // A created service whose binder is wired in by hand, so every bindService for this
        // component gets that binder at once.
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(Intent(app, MusicService::class.java)))
        runner.laterStart()
        // Android starts a second MainActivity for the view intent while the first one lives on
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("content://media/external/audio/media/2")).setClass(app, MainActivity::class.java)
        // The returned activity is kept so its own mini player can be checked, not the first
        // screen's.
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
        // Binding to MusicService does not connect here, so the intent is handled with no binder
        // at first.
        shadowOf(app).declareComponentUnbindable(name)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("content://media/external/audio/media/1")).setClass(app, MainActivity::class.java)
        val main = runner.start(MainActivity::class.java, intent) as MainActivity
        runner.idle(2000)
        // The song is already chosen before any service exists; playback itself can only start
        // once the binder is delivered below.
        assertEquals("Alpha", PlaylistManager.currentSong()!!.title)

        val service = Robolectric.buildService(MusicService::class.java).create().get()
        val binder = service.onBind(Intent(app, MusicService::class.java))
        // Hands the binder to every connection that the app recorded, as the system would once the
        // service is up, and the pending play must then start.
        shadowOf(app).boundServiceConnections.toList().forEach { it.onServiceConnected(name, binder) }
        runner.idle(1000)
        assertTrue(service.isPlaying())
        assertEquals("Alpha", main.binding.mediaPlayer.tvNameSong.text.toString())
        runner.screenshot("playing")
    }
}

/** Another app's files, as it serves them by content uri: content://other.files/<name>, named and typed by their file name. */
class OtherAppFiles : android.content.ContentProvider() {
    /**
     * Set by the test right after creation; it must be set before any uri is resolved, or file()
     * fails on the uninitialised field.
     */
    lateinit var root: java.io.File
    private fun file(uri: Uri) = java.io.File(root, uri.lastPathSegment!!)
    override fun onCreate() = true
    /**
     * Returns one row with only DISPLAY_NAME, whatever projection or selection is asked for, so
     * the app learns the file name and nothing more.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
        android.database.MatrixCursor(arrayOf(android.provider.OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(file(uri).name)) }
    /**
     * The type comes from the extension alone: "tern_sketch.wav" gives audio/x-wav, "notes.txt" or
     * any other name gives text/plain.
     */
    override fun getType(uri: Uri) = if (file(uri).extension == "wav") "audio/x-wav" else "text/plain"
    /**
     * Always read-only, whatever mode the caller asks for.
     */
    override fun openFile(uri: Uri, mode: String): android.os.ParcelFileDescriptor =
        android.os.ParcelFileDescriptor.open(file(uri), android.os.ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * Writes are refused: insert gives no uri, and delete and update report zero rows.
     */
    override fun insert(uri: Uri, values: android.content.ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: android.content.ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** A file that the device's library does not list, opened from another app (ACTION_VIEW). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class OutsideFileIntent {
    @get:Rule val dir = TemporaryFolder()
    protected val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    protected val runner = StartRunner("outside-file")
    protected lateinit var service: MusicService
    protected lateinit var other: OtherAppFiles

    @Before
    fun host() {
        // The library holds only "Alpha", so any other file opened later is outside it.
        MediaStoreHost.install().addSong(dir.root, 1, "Alpha", "First Album", 10, "Ann", 20)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO)
        // Creating with this ProviderInfo registers the provider for content uris with the
        // "other.files" authority; its folder is made inside the test's temporary folder.
        other = Robolectric.buildContentProvider(OtherAppFiles::class.java)
            .create(android.content.pm.ProviderInfo().apply { authority = "other.files" }).get().apply { root = dir.newFolder("other") }
        service = runner.serveMusicService()
        runner.clockPastLastTest()
        runner.laterStart()
    }

    @After
    fun close() = runner.close()

    /** A file of [bytes] in the other app's folder; the device decodes it (as 7 s of sound) by path or uri when it is audio. */
    protected fun otherFile(name: String, bytes: ByteArray): java.io.File = java.io.File(other.root, name).apply {
        writeBytes(bytes)
        // Registered under the plain path, the file uri string and the content uri, so the player
        // finds the media info whichever form the app hands it.
        listOf(path, Uri.fromFile(this).toString(), "content://other.files/$name").forEach {
            // MediaInfo takes the duration in ms (7_000) and a preparation delay of 0.
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(it),
                org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(7_000, 0))
        }
    }

    /**
     * Starts with the RIFF tag followed by 4096 zero bytes, saved under a .wav name in the tests.
     */
    protected val wav = "RIFF".toByteArray() + ByteArray(4096)

    /** Android starts a MainActivity for the view intent of [uri]. */
    protected fun open(uri: Uri): MainActivity =
        (runner.start(MainActivity::class.java, Intent(Intent.ACTION_VIEW, uri).setClass(app, MainActivity::class.java)) as MainActivity)
            .also { runner.settle(2000) }
}

class OutsideFileOpenedAsFileTest : OutsideFileIntent() {
    @Test
    fun itPlaysAsOneSongNamedByItsFileAndTheMiniPlayerOpensTheFullPlayer() {
        val main = open(Uri.fromFile(otherFile("tern_sketch.wav", wav)))
        assertTrue(service.isPlaying())
        // Exactly one song is playing, titled by the file name, since the library has no entry for
        // it.
        assertEquals(listOf("tern_sketch.wav"), PlaylistManager.getInstance().playingList.map { it.title })
        assertEquals("tern_sketch.wav", main.binding.mediaPlayer.tvNameSong.text.toString())
        runner.screenshot("mini-player")
        // A tap on the mini player must expand the bottom sheet holding the full player.
        runner.tapOnScreen(main.binding.mediaPlayer.cslMediaPlayer, 3_000)
        assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED, main.behavior.state)
        // The full player's title view, looked up inside the detail container by its id.
        val full = main.binding.detailMusicContainer.findViewById<android.widget.TextView>(com.jalnetor.wave.audioplayer.smusicplayer.R.id.tv_name_song)
        assertEquals("tern_sketch.wav", full.text.toString())
        assertTrue(fullyShown(full))
        runner.screenshot("full-player")
    }
}

class OutsideFileOpenedByContentUriTest : OutsideFileIntent() {
    @Test
    fun aTextFilePlaysNothingAndAnotherAppsAudioPlaysNamedByItsFile() {
        // Opened by content uri, so the provider reports text/plain for this file.
        val main = open(Uri.parse("content://other.files/" + otherFile("notes.txt", "words".toByteArray()).name))
        // The text file neither plays nor becomes the current song, and the mini player does not
        // show its name.
        assertTrue(!service.isPlaying())
        assertTrue(PlaylistManager.currentSong()?.title != "notes.txt")
        assertTrue(main.binding.mediaPlayer.tvNameSong.text.toString() != "notes.txt")
        open(Uri.parse("content://other.files/" + otherFile("tern_sketch.wav", wav).name))
        assertTrue(service.isPlaying())
        assertEquals(listOf("tern_sketch.wav"), PlaylistManager.getInstance().playingList.map { it.title })
        // The second open starts a new activity, so runner.current is read here rather than the
        // first screen.
        assertEquals("tern_sketch.wav", (runner.current as MainActivity).binding.mediaPlayer.tvNameSong.text.toString())
    }
}
