/*
 * Opens album detail only after checking the album's first song. If that song's url is a path to
 * an existing file, an AlbumDetailFragment is added with that song's albumId; otherwise a toast
 * shows album_not_exist.
 */
package app.artist

import androidx.core.os.bundleOf

import app.model2.Album

import app.album.detail.AlbumDetailFragment

import app.res.StringResources

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toastMsg

import java.io.File

class OpenAlbumCoroutine(private val album: Album, private val fragment: ArtistDetailFragment) {

    operator fun invoke() {
        // An album with no songs has no file to check, so it gets the same toast.
        if (album.songs.size > 0) {
            val url = album.songs[0].url
            if (url != null && File(url).exists()) {
                val albumId = album.songs[0].albumId
                val albumDetailFragment = AlbumDetailFragment()
                albumDetailFragment.arguments = bundleOf("album_id" to albumId)
                fragment.addFragment(albumDetailFragment)
            } else fragment.toastMsg(StringResources.album_not_exist)
        } else fragment.toastMsg(StringResources.album_not_exist)
    }
}
