/*
 * Fills one row per playlist entry: the name, a song count, the pin mark, then the check box and
 * option button as [type] allows, then an icon chosen by playlist id. The createBinding and bind
 * overrides supply ReactiveListAdapter with the row's views and their content. Every bind sets
 * each view both ways, visible or gone, so a recycled row keeps nothing of its previous entry.
 * Taps on the check box, the row and the option button each go to a PlaylistActionClickListener
 * with action codes 0, 1 and 2.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.core.ThemeManager
import app.database.PlaylistEntry
import app.res.DrawableRes
import app.res.ResourceIds
import app.res.StringResources
import app.res.Style
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemPlaylistDefaultHomeBinding
import listener.PlaylistListener

/**
 * The home tab's row of default playlists (favourites, recently played, recently added, most
 * played), each with its fixed icon and colour. [type] 101 is the home row (no check box, no
 * option button); 103 shows the check box.
 */
class PlaylistDefaultAdapter(lifecycle: Lifecycle) : ReactiveListAdapter(lifecycle, 0) {
    /**
     * Any value other than 101 or 103, such as 102, hides the check box but shows the option
     * button.
     */
    var type: Int = 101
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var listener: PlaylistListener

    override fun createBinding(parent: ViewGroup): ViewBinding =
        ItemPlaylistDefaultHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bind(binding: ViewBinding, item: Any, position: Int, context: Context) {
        binding as ItemPlaylistDefaultHomeBinding
        // An item that is not a PlaylistEntry throws ClassCastException here.
        val entry = item as PlaylistEntry
        binding.tvNamePlaylist.text = entry.playlist.name
        binding.tvNamePlaylist.setTextAppearance(Style.header_16)
        binding.tvTotalSong.setTextAppearance(Style.description_12)
        // This is the full count, which the id branches below may cap.
        binding.tvTotalSong.text = context.getString(StringResources.songs, entry.songs.size)
        binding.layoutEvent.gone()
        // A null isPinned counts as not pinned.
        if (entry.playlist.isPinned == true) binding.ivPin.visible() else binding.ivPin.gone()
        if (type == 103) {
            binding.cbPlaylist.visible()
            // A null isSelected leaves the box unchecked.
            binding.cbPlaylist.isChecked = entry.playlist.isSelected == true
        } else {
            binding.cbPlaylist.gone()
        }
        if (type == 101) binding.ivOption.gone() else binding.ivOption.visible()
        // Ids 1 to 4 get fixed colours and icons. For example, id 2 with 250 songs shows the count
        // as 200, while id 4 with 99 songs keeps 99.
        when (entry.playlist.id) {
            1L -> {
                binding.cvIcon.setCardBackgroundColor(context.getColor(ResourceIds.bg_playlist_fav_large))
                binding.ivIcon.setImageResource(DrawableRes.ic_main_favorite)
            }
            2L -> {
                binding.cvIcon.setCardBackgroundColor(context.getColor(ResourceIds.bg_playlist_recent_played_large))
                binding.ivIcon.setImageResource(DrawableRes.ic_main_recent_play)
                // Recently played and recently added show at most 200 songs.
                if (entry.songs.size >= 200) binding.tvTotalSong.text = context.getString(StringResources.songs, 200)
            }
            3L -> {
                binding.cvIcon.setCardBackgroundColor(context.getColor(ResourceIds.bg_playlist_recent_add_large))
                binding.ivIcon.setImageResource(DrawableRes.ic_main_recent_add)
                if (entry.songs.size >= 200) binding.tvTotalSong.text = context.getString(StringResources.songs, 200)
            }
            4L -> {
                binding.cvIcon.setCardBackgroundColor(context.getColor(ResourceIds.bg_playlist_most_listen_large))
                binding.ivIcon.setImageResource(DrawableRes.ic_main_recent_listen)
                // Most played shows at most 100 songs.
                if (entry.songs.size >= 100) binding.tvTotalSong.text = context.getString(StringResources.songs, 100)
            }
            else -> {
                // Any other playlist shows its cover, or its last song's artwork.
                binding.cvIcon.setCardBackgroundColor(ThemeManager.getIconBgColor(context))
                binding.ivIcon.setImageResource(DrawableRes.ic_main_playlist)
                // With three songs this takes index 2. An empty playlist passes null.
                val song = if (entry.songs.isEmpty()) null else entry.songs[entry.songs.size - 1]
                imageLoader.load(binding.ivIcon, entry.playlist, song, 400)
            }
        }
        // Each bind sets fresh listeners, which replace those of the entry the recycled row showed
        // before.
        binding.cbPlaylist.onAvoidDoubleClick { PlaylistActionClickListener(this, entry, 0).invoke(it) }
        binding.root.onAvoidDoubleClick { PlaylistActionClickListener(this, entry, 1).invoke(it) }
        binding.ivOption.onAvoidDoubleClick { PlaylistActionClickListener(this, entry, 2).invoke(it) }
    }
}
