/*
 * Sets a song as ringtone from the option sheet of the songs tab's first row, under a chosen
 * WRITE_SETTINGS app-op mode. ringtoneSheet sets the mode and opens the sheet. When the mode is
 * refused, export asks the system's write-settings screen for this package. When it is allowed, a
 * real MP3 stream is written to Delta's file, and the range is trimmed and exported. The test then
 * checks where the cut lands, how long it is, that its row is published, and that it is the
 * default ringtone.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.app.AppOpsManager
import android.content.ContentUris
import android.media.RingtoneManager
import android.net.Uri
import android.os.Process
import android.provider.MediaStore
import android.provider.Settings
import app.res.ViewIds
import app.songs.SongsFragment
import app.sort.dialog.OptionSongDialogFragment
import com.jalnetor.wave.audioplayer.smusicplayer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import storage.RingtoneFragment
import storage.StoragePaths
import java.io.File

/** Set as ringtone (job 28) from the first song row's option sheet in the songs tab (Delta, 90 s). */
abstract class RingtoneJobs : LibraryJobs() {
    fun ringtoneSheet(writeSettings: Int): RingtoneFragment {
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, writeSettings)
        tab(ViewIds.bottom_songs)
        click(row(shown<SongsFragment>().binding.rvSongs, 0).findViewById(R.id.iv_option))
        val options = shown<OptionSongDialogFragment>().requireBinding().rvOption
        // The option is found by its label's position in the sheet, so a change in the sheet's
        // order does not break the test.
        click(row(options, rows(options, R.id.tv_name_option).indexOf(app.getString(R.string.set_as_ringtone))))
        return shown<RingtoneFragment>()
    }
}

class SongRingtoneTest : RingtoneJobs() {
    @Test
    fun withoutWriteSettingsTheAppAsksForIt() {
        click(ringtoneSheet(AppOpsManager.MODE_ERRORED).binding.ivExport)
        // The export's request to the system, captured rather than run.
        val ask = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, ask.action)
        assertEquals(Uri.parse("package:" + app.packageName), ask.data)
    }
}

@Config(shadows = [HostMediaExtractor::class, HostMediaScanner::class])
class SongRingtoneGrantedTest : RingtoneJobs() {
    @Test
    fun exportCutsTheRangeInsertsItAndSetsItAsTheRingtone() {
        // Delta on disk: 2500 MPEG-1 Layer III frames (32 kb/s, 32 kHz, mono) of 144 bytes and 36 ms each.
        val frame = byteArrayOf(0xff.toByte(), 0xfb.toByte(), 0x18, 0xc0.toByte()) + ByteArray(140)
        // 2500 frames of 144 bytes each make 360 000 bytes, and 2500 × 36 ms gives 90 s, Delta's
        // length.
        File(store.rows["audio"]!!.first { it["title"] == "Delta" }["_data"] as String).writeBytes(ByteArray(2500 * 144) { frame[it % 144] })
        val sheet = ringtoneSheet(AppOpsManager.MODE_ALLOWED)
        // Ten taps on each side move the start from 0 to 1 s and the end from 90 to 89 s.
        repeat(10) { sheet.binding.ivPlushLeft.performClick(); sheet.binding.ivReduceRight.performClick() }
        runner.screenshot("ringtone", sheet.requireDialog().window!!.decorView)
        assertEquals(listOf("00:01", "01:29"), listOf(sheet.binding.tvTimeStart.text.toString(), sheet.binding.tvTimeEnd.text.toString()))
        click(sheet.binding.ivExport, 3_000)
        // The newest audio row is the exported cut.
        val row = store.rows["audio"]!!.last()
        val cut = File(row["_data"] as String)
        assertEquals(File(StoragePaths.cutAudioPath), cut.parentFile)
        // Whole frames × 36 ms must come within 72 ms (two frames) of the 88 s range between 1 s
        // and 89 s.
        assertEquals(88_000.0, cut.length() / 144 * 36.0, 72.0)
        // A pending flag of 0 means the inserted row is published.
        assertEquals(0, row["is_pending"])
        val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, (row["_id"] as Number).toLong())
        assertEquals(uri, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))
        assertEquals(app.getString(R.string.set_as_ringtone_success), ShadowToast.getTextOfLatestToast())
    }
}
