/*
 * Runs an action on one artist of ArtistFragment, chosen by kind; the secondary constructor
 * defaults to kind 0. Kind 0 checks that the artist's first song file still exists on disk and
 * only then runs kind 1 through fragment.runAction, which opens the artist detail page. Any other
 * kind opens the cover-change dialog for the artist's thumb.
 */
package app.ui.artist

import app.artist.ArtistDetailFragment
import androidx.core.os.bundleOf
import app.model2.Artist
import app.res.StringResources
import app.sort.dialog.ChangeCoverDialogFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toastMsg
import java.io.File

class ArtistItemAction(
    val fragment: ArtistFragment,
    val artist: Artist,
    val kind: Int
) : () -> Any {
    constructor(
        artist: Artist,
        fragment: ArtistFragment
    ) : this(fragment, artist, 0)

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // An artist with no songs, or whose first song has a null url or a missing file,
                // only gets the artist_not_exist toast.
                if (artist.songs.size > 0) {
                    val url = artist.songs[0].url
                    if (url != null && File(url).exists()) {
                        fragment.runAction(ArtistItemAction(fragment, artist, 1))
                    } else {
                        fragment.toastMsg(StringResources.artist_not_exist)
                    }
                } else {
                    fragment.toastMsg(StringResources.artist_not_exist)
                }
                return Unit
            }
            1 -> {
                // Only the first song's artistId is sent, so kind 1 needs at least one song; kind
                // 0 checks this before running it.
                val artistId = artist.songs[0].artistId
                val arguments = bundleOf("artist_id" to artistId)
                fragment.addFragment(ArtistDetailFragment().apply { setArguments(arguments) })
                return Unit
            }
            else -> {
                val thumb = artist.getThumb()
                val dialog = ChangeCoverDialogFragment().apply {
                    setArguments(bundleOf("value_id" to thumb, "type_change_cover" to 4))
                }
                fragment.showChildDialog(dialog)
                return Unit
            }
        }
    }
}
