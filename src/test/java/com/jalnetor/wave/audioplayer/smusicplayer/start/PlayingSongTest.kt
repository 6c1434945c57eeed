package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.view.View
import app.songs.SongsFragment
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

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
