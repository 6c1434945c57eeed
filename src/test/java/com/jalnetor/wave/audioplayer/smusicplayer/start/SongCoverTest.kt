/*
 * Tests Change cover, reached from a song row's option sheet in the Songs tab: a picked picture is
 * stored as the song's custom cover path, the picker lists pictures at thumbnail size, and the row
 * shows the new cover. Each test adds images to the fake media store and grants READ_MEDIA_IMAGES.
 * It then opens the Songs tab, taps the first row's option icon, finds the Change cover row by its
 * label and lets two seconds pass so the sheet's images can load.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.Manifest
import android.view.View
import app.di.RepositoryProvider
import app.res.ViewIds
import app.songs.SongsFragment
import app.sort.dialog.ChangeCoverDialogFragment
import app.sort.dialog.OptionSongDialogFragment
import com.jalnetor.wave.audioplayer.smusicplayer.R
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Change cover (job 29) from a song row's option sheet in the songs tab: a picture of the host's becomes the song's cover. */
class SongCoverTest : LibraryJobs() {
    @Test
    fun aPickedPictureBecomesTheSongsCover() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The bytes of the image are not checked here; only the stored path is compared with the
        // picture's path.
        val picture = store.addImage(File(app.filesDir, "sd"), 1, "cover.png", ByteArray(256) { it.toByte() })
        tab(ViewIds.bottom_songs)
        val songs = shown<SongsFragment>()
        click(row(songs.binding.rvSongs, 0).findViewById(R.id.iv_option))
        val options = shown<OptionSongDialogFragment>().requireBinding().rvOption
        // The option is found by the text of the change_cover string rather than by position;
        // indexOf gives -1 when no row shows it.
        click(row(options, rows(options, R.id.tv_name_option).indexOf(app.getString(R.string.change_cover))))
        val sheet = shown<ChangeCoverDialogFragment>()
        settle(2_000)
        click(row(sheet.binding.rvImage, 0).findViewById(R.id.iv_change_cover))
        settle(2_000)
        // The DAO is taken from the Hilt entry point, and runBlocking waits for the suspend lookup
        // of song 4's cover.
        val dao = EntryPointAccessors.fromApplication(app, RepositoryProvider::class.java).playlistSongDao()
        assertEquals(picture.path, runBlocking { dao.findSongCover(4) }?.customPath)
        runner.screenshot("cover-row")
    }
}

/** Change cover's picker lists the host's pictures at a thumbnail's size under their folder's name, no "No images" over them. */
class SongCoverPickerTest : LibraryJobs() {
    @Test
    fun thePickerShowsThePicturesAtThumbnailSize() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        (1L..4L).forEach { store.addImage(File(app.filesDir, "sd"), it, "photo$it.png", ByteArray(256) { b -> b.toByte() }) }
        tab(ViewIds.bottom_songs)
        click(row(shown<SongsFragment>().binding.rvSongs, 0).findViewById(R.id.iv_option))
        val options = shown<OptionSongDialogFragment>().requireBinding().rvOption
        click(row(options, rows(options, R.id.tv_name_option).indexOf(app.getString(R.string.change_cover))))
        val sheet = shown<ChangeCoverDialogFragment>()
        settle(2_000)
        runner.screenshot("picker", sheet.requireDialog().window!!.decorView)
        assertEquals(View.GONE, sheet.binding.tvNoImage.visibility)
        assertEquals("Pictures", sheet.binding.tvSelectFolder.text.toString())
        val thumb = sheet.binding.rvImage.getChildAt(0).findViewById<View>(R.id.iv_change_cover)
        // A thumbnail must be at least a quarter of the sheet's width and at least half as tall as
        // it is wide: on a 400 px sheet, 100 px wide and 50 px tall passes.
        assertTrue("thumbnail ${thumb.width}x${thumb.height}", thumb.width >= sheet.binding.root.width / 4 && thumb.height >= thumb.width / 2)
    }
}

/** A picked cover shows in the Songs tab's row at once. */
class SongCoverShownTest : LibraryJobs() {
    /**
     * The colour of the bitmap's centre pixel, or null when the view's drawable is not a
     * BitmapDrawable.
     */
    private fun centre(view: android.widget.ImageView): Int? =
        (view.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }

    @Test
    fun aPickedCoverShowsInTheRow() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val red = android.graphics.Color.RED
        store.addImage(File(app.filesDir, "sd"), 1, "cover.png", MediaStoreHost.solidPng(red))
        tab(ViewIds.bottom_songs)
        val rv = shown<SongsFragment>().binding.rvSongs
        click(rv.getChildAt(0).findViewById(R.id.iv_option))
        val options = shown<OptionSongDialogFragment>().requireBinding().rvOption
        click(row(options, rows(options, R.id.tv_name_option).indexOf(app.getString(R.string.change_cover))))
        settle(2_000)
        click(row(shown<ChangeCoverDialogFragment>().binding.rvImage, 0).findViewById(R.id.iv_change_cover), 2_000)
        val cover = rv.getChildAt(0).findViewById<android.widget.ImageView>(R.id.iv_wave)
        // At most five settles of 1 s each until the centre turns red, because the row shows the
        // cover only after the pick has been handled.
        repeat(5) { if (centre(cover) != red) settle(1_000) }
        runner.screenshot("cover-shown")
        assertEquals(red, centre(cover))
    }
}
