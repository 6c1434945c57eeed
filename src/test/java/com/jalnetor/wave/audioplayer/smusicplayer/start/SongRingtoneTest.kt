package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.app.AppOpsManager
import android.net.Uri
import android.os.Process
import android.provider.Settings
import app.res.ViewIds
import app.songs.SongsFragment
import app.sort.dialog.OptionSongDialogFragment
import com.jalnetor.wave.audioplayer.smusicplayer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import storage.RingtoneFragment

/** Set as ringtone (job 28) from a song row's option sheet in the songs tab. */
class SongRingtoneTest : LibraryJobs() {
    @Test
    fun withoutWriteSettingsTheAppAsksForIt() {
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        tab(ViewIds.bottom_songs)
        click(row(shown<SongsFragment>().binding.rvSongs, 0).findViewById(R.id.iv_option))
        val options = shown<OptionSongDialogFragment>().requireBinding().rvOption
        click(row(options, rows(options, R.id.tv_name_option).indexOf(app.getString(R.string.set_as_ringtone))))
        click(shown<RingtoneFragment>().binding.ivExport)
        val ask = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, ask.action)
        assertEquals(Uri.parse("package:" + app.packageName), ask.data)
    }
}
