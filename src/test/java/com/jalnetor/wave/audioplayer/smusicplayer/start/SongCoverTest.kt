package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.Manifest
import app.di.RepositoryProvider
import app.res.ViewIds
import app.songs.SongsFragment
import app.sort.dialog.ChangeCoverDialogFragment
import app.sort.dialog.OptionSongDialogFragment
import com.jalnetor.wave.audioplayer.smusicplayer.R
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Change cover (job 29) from a song row's option sheet in the songs tab: a picture of the host's becomes the song's cover. */
class SongCoverTest : LibraryJobs() {
    @Test
    fun aPickedPictureBecomesTheSongsCover() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val picture = store.addImage(File(app.filesDir, "sd"), 1, "cover.png", ByteArray(256) { it.toByte() })
        tab(ViewIds.bottom_songs)
        val songs = shown<SongsFragment>()
        click(row(songs.binding.rvSongs, 0).findViewById(R.id.iv_option))
        val options = shown<OptionSongDialogFragment>().requireBinding().rvOption
        click(row(options, rows(options, R.id.tv_name_option).indexOf(app.getString(R.string.change_cover))))
        val sheet = shown<ChangeCoverDialogFragment>()
        settle(2_000)
        click(row(sheet.binding.rvImage, 0).findViewById(R.id.iv_change_cover))
        settle(2_000)
        val dao = EntryPointAccessors.fromApplication(app, RepositoryProvider::class.java).playlistSongDao()
        assertEquals(picture.path, runBlocking { dao.findSongCover(4) }?.customPath)
        runner.screenshot("cover-row")
    }
}
