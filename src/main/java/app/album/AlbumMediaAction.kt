/*
 * Performs one of three actions on a single album, chosen by kind. Kind 0 opens the cover-change
 * dialog with the album, and kind 1 runs AlbumCheckCoroutine in the fragment's lifecycle scope.
 * Any other kind opens the album detail screen for that album.
 */
package app.album

import app.album.detail.AlbumDetailFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import app.sort.dialog.ChangeCoverDialogFragment
import app.model2.Album

class AlbumMediaAction(val fragment: AlbumFragment, val media: Album, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        if (kind == 0) {
            val dialog = ChangeCoverDialogFragment()
            dialog.arguments = bundleOf("value_id" to media, "type_change_cover" to 3)
            fragment.showChildDialog(dialog)
        } else if (kind == 1) {
            // launchWhenCreated suspends the block until the fragment's lifecycle is at least
            // CREATED. The block is cancelled when that lifecycle is destroyed.
            fragment.lifecycleScope.launchWhenCreated {
                AlbumCheckCoroutine(media, fragment, null).invokeSuspend(Unit)
            }
        } else {
            // The album id is read from the first song, so an album with no songs throws
            // IndexOutOfBoundsException here.
            val albumId = media.songs[0].albumId
            val fragment1: Fragment =
                AlbumDetailFragment()
            fragment1.arguments = bundleOf("album_id" to albumId)
            this.fragment.addFragment(fragment1)
        }
        return Unit
    }
}
