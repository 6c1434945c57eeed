package adapter

import android.view.View
import app.database.PlaylistEntry

/**
 * Dispatches one click by kind: 0 checks the playlist, 1 opens it (checks it in check box mode),
 * any other value opens its options. The cast fails at runtime if playlist is not a PlaylistEntry.
 */
class PlaylistItemClickListener(val adapter: PlaylistAdapter2, val playlist: Any, val kind: Int) :
    (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                adapter.listener.onCheckPlaylist(
                    playlistEntry = playlist as PlaylistEntry
                )
            }

            1 -> {
                // The row tap reports a click, or only checks the entry when the
                // adapter is in selection mode.
                val pe = playlist as PlaylistEntry
                // 103: in check box mode a tap on the row only checks the playlist
                if (adapter.mode == 103) {
                    adapter.listener.onCheckPlaylist(
                        playlistEntry = pe
                    )
                } else {
                    adapter.listener.onClickPlaylist(pe)
                }
            }

            else -> {
                adapter.listener.onClickOption(
                    playlistEntry = playlist as PlaylistEntry
                )
            }
        }
    }
}
