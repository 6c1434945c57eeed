/*
 * Binds queue rows, each holding a Song, with a name-artist line, the favorite state and, when
 * showDetails is true, the artist and duration. The color of the name-artist line marks the row:
 * the primary background color at selectedPosition, the theme's secondary text color for songs
 * already played, and the primary text color otherwise.
 */
package app.songlist

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.audio.presets.PresetClickHandler
import app.core.ThemeManager
import app.model2.Song
import app.res.AttrIds
import app.sort.dialog.ExportFragment
import app.ui.base.SongListAdapter as ListBindingAdapter
import adapter.ClickDispatcher
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getDurationDisplayFromMillis
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visibleBy
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemQueueSongBinding

class SongQueueAdapter(
    val onSongQueueListener: ExportFragment,
    val showDetails: Boolean
) : ListBindingAdapter(3, null) {

    /**
     * Starts at 0, so the first row is highlighted until this changes; setting it does not rebind
     * any row.
     */
    var selectedPosition: Int = 0

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemQueueSongBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindItem(binding: ViewBinding, data: Any, position: Int, context: Context) {
        val binding = binding as ItemQueueSongBinding
        // Every queue item must be a Song; any other type fails this cast.
        val music = data as Song

        val descriptionSong = "${music.name}-${music.artist}"
        binding.tvDescriptionSong.text = descriptionSong
        binding.ivFavorite.isActivated = music.isFavorite
        val duration = music.duration
        // Duration is shown as "mm:ss", or "h:mm:ss" from one hour on: 185000 gives "03:05" and
        // 3725000 gives "1:02:05".
        binding.tvDurationSong.text = duration.getDurationDisplayFromMillis()
        binding.tvArtist.text = music.artist
        binding.tvDurationSong.visibleBy(showDetails)
        binding.tvArtist.visibleBy(showDetails)

        // The selected check comes first, so a selected row keeps the highlight even when its song
        // was already played.
        if (selectedPosition == position) {
            binding.tvDescriptionSong.setTextColor(ThemeManager.getPrimaryBgColor(context))
        } else {
            if (music.isPlayed) {
                // Secondary text color from the current theme
                val value = TypedValue()
                context.theme.resolveAttribute(AttrIds.text_secondary, value, true)
                binding.tvDescriptionSong.setTextColor(value.data)
            } else {
                binding.tvDescriptionSong.setTextColor(ThemeManager.getPrimaryTextColor(context))
            }
        }

        // The song comes first and the binding second because kind 2 reads owner as the Song and
        // data as the queue binding.
        binding.ivFavorite.setOnClickListener(SongActionClickListener(music, binding, this, 2))
        binding.ivRemove.setOnClickListener(ClickDispatcher(this, 15, music))
        binding.root.setOnClickListener(PresetClickHandler(position, 2, this, music))
    }

}
