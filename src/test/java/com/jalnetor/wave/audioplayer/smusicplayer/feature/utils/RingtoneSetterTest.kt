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
import org.robolectric.annotation.Config

/** Setting a cut song as the phone's ringtone: the last step runs when the media scan of the file ends. */
@RunWith(RobolectricTestRunner::class)
// The manifest's App class is still on the left-out list; a plain Application hosts this test until it compiles.
@Config(application = Application::class)
class RingtoneSetterTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun ringtone() = Settings.System.getString(context.contentResolver, Settings.System.RINGTONE)

    @Test
    fun scannedCutFileBecomesTheRingtone() {
        RingtoneSetter(context).onScanCompleted("/sdcard/Cut Audio/song.mp3", Uri.parse("content://media/external/audio/media/7"))
        assertEquals("content://media/external/audio/media/7", ringtone())
    }

    @Test
    fun aScanWithoutPathFallsBackToTheInternalMediaStore() {
        RingtoneSetter(context).onScanCompleted("", null)
        assertEquals(MediaStore.Audio.Media.INTERNAL_CONTENT_URI.toString(), ringtone())
    }
}
