/*
 * Opens an OptionMoreDialog as a child of the albums fragment, with the song and option type 1 in
 * its arguments bundle.
 */
package app.search2

import androidx.core.os.bundleOf
import app.model2.Song
import app.sort.dialog.OptionMoreDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog

internal class SongOptionsLauncher(private val fragment: AlbumsTabFragment, private val song: Song) {

    fun launch() {
        fragment.showChildDialog(OptionMoreDialog().apply {
            arguments = bundleOf(
                "value_song" to song,
                "type_option" to 1
            )
        })
    }
}
