/*
 * Calls the setter's scan-completed callback directly, so no real media scan runs. Each test then
 * reads the ringtone setting back through the app's content resolver and compares it as text.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.utils

import android.app.Application
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Setting a cut song as the phone's ringtone: the last step runs when the media scan of the file ends. */
@RunWith(RobolectricTestRunner::class)
class RingtoneSetterTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Reads the stored setting as a string, so the assertions compare URI text rather than Uri
     * objects.
     */
    private fun ringtone() = Settings.System.getString(context.contentResolver, Settings.System.RINGTONE)

    @Test
    fun scannedCutFileBecomesTheRingtone() {
        // The path and the URI the scan would report are passed together. Only the URI is expected
        // back as the ringtone.
        RingtoneSetter(context).onScanCompleted("/sdcard/Cut Audio/song.mp3", Uri.parse("content://media/external/audio/media/7"))
        assertEquals("content://media/external/audio/media/7", ringtone())
    }

    @Test
    fun aScanWithoutPathFallsBackToTheInternalMediaStore() {
        // An empty path and a null URI still leave a ringtone set: the internal audio collection's
        // URI.
        RingtoneSetter(context).onScanCompleted("", null)
        assertEquals(MediaStore.Audio.Media.INTERNAL_CONTENT_URI.toString(), ringtone())
    }
}
