package adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.tintImage
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemPlaylistDefaultHomeBinding

/**
 * Both modes behave the same: the icon tint is reset on failure and on success.
 */
class PlaylistCoverLoadListener(
    val binding: ItemPlaylistDefaultHomeBinding,
    val mode: Int,
) : x2.f_2<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: y2.f_2<Drawable>,
        isFirstResource: Boolean,
    ): Boolean = when (mode) {
        0 -> {
            binding.ivIcon.tintImage(0)
            // Returning false lets Glide go on and set the placeholder or error drawable itself.
            false
        }
        else -> {
            binding.ivIcon.tintImage(0)
            false
        }
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: y2.f_2<Drawable>,
        dataSource: f2.a_2,
        isFirstResource: Boolean,
    ): Boolean = when (mode) {
        0 -> {
            binding.ivIcon.tintImage(0)
            // Returning false lets Glide put the loaded drawable into the target as usual.
            false
        }
        else -> {
            binding.ivIcon.tintImage(0)
            false
        }
    }
}
