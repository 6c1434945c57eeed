/*
 * Handles three kinds of clicks on song rows, and the roles of owner, data and binding depend on
 * kind: for 0 and 1, owner is a SongListAdapter, data a Song and binding an ItemSongBinding, while
 * any other kind expects owner to be the Song and data an ItemQueueSongBinding.
 */
package app.songlist

import android.view.View
import app.model2.FavSongEvent
import app.model2.Song
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemQueueSongBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemSongBinding
import org.greenrobot.eventbus.EventBus

class SongActionClickListener(
    val owner: Any,
    val data: Any,
    val binding: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * Builds the kind 1 listener that the list row's favorite icon uses.
     */
    constructor(data: Any, binding: ItemSongBinding, owner: SongListAdapter) : this(
        owner,
        data,
        binding,
        kind = 1
    )

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                ((owner) as SongListAdapter).onSongListener.onSongClicked(data as Song)
                ((binding) as ItemSongBinding).root.isClickable = true
            }
            1 -> {
                data as Song
                data.isFavorite = !data.isFavorite
                ((binding) as ItemSongBinding).ivFavorite.isActivated = data.isFavorite
                ((owner) as SongListAdapter).onSongListener.onFavoriteChanged(data)
            }
            else -> {
                (owner) as Song
                owner.isFavorite = !owner.isFavorite
                (data as ItemQueueSongBinding).ivFavorite.isActivated = owner.isFavorite
                // The queue branch reports the change as an event rather than through a listener.
                EventBus.getDefault().post(FavSongEvent(owner))
            }
        }
    }

}
