/*
 * Routes a click on a PlaylistDefaultAdapter row to its listener: kind 0 checks the playlist, 1
 * opens it, and any other kind opens its options.
 */
package adapter

import android.view.View
import app.database.PlaylistEntry

class PlaylistActionClickListener(val owner: PlaylistDefaultAdapter, val item: PlaylistEntry, val kind: Int) :
    (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> owner.listener.onCheckPlaylist(item)
            1 -> owner.listener.onClickPlaylist(item)
            else -> owner.listener.onClickOption(item)
        }
    }
}
