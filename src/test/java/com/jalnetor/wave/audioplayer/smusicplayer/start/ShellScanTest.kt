/*
 * Checks that the drawer's Scan music screen counts the songs of a fake media store and that the
 * screen closes after Scan. The songs are added and READ_MEDIA_AUDIO is granted before laterStart,
 * because the library is read at the first start of the process. The counts and the close come
 * from background work, so both are polled with bounded waits.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.scanmusic.ScanMusicActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Scan music from the drawer, in a JVM of its own: the library loads at the first start of a process. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShellScanTest {
    private val runner = StartRunner("scan")
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun close() = runner.close()

    @Test
    fun scanMusicCountsTheLibrarySongs() {
        // Installed before the start so the library load at the start reads this store.
        val store = MediaStoreHost.install()
        val dir = app.getExternalFilesDir(null)!!
        // Three songs on two albums (10 and 11): the screen must read "3 songs" and "2 albums".
        store.addSong(dir, 1, "Alpha", "First", 10, "Ann", 20)
        store.addSong(dir, 2, "Beta", "First", 10, "Ann", 20)
        store.addSong(dir, 3, "Gamma", "Second", 11, "Bob", 21)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        runner.tapDrawerRow(runner.laterStart() as MainActivity, 2)
        assertTrue(runner.followStartedActivity())
        val scan = runner.current as ScanMusicActivity
        // The library loads on background threads: the counts follow it (bounded wait).
        repeat(50) { if (scan.binding.tvSong.text.toString() != "3 songs") runner.idle(200) }
        assertEquals("3 songs", scan.binding.tvSong.text.toString())
        assertEquals("2 albums", scan.binding.tvAlbum.text.toString())
        runner.tap(scan.binding.btnScan)
        // At most 50 waits of 200 ms (10 s) for the screen to finish after Scan.
        repeat(50) { if (!scan.isFinishing) runner.idle(200) }
        runner.screenshot("scan-done")
        assertTrue(scan.isFinishing)
    }
}
