/*
 * Glide request listener for a home playlist cover that calls tintImage(0) on the icon whether the
 * load fails or succeeds. The two mode branches do the same thing, so mode doesn't change the
 * outcome.
 */
package adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.tintImage
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemPlaylistDefaultHomeBinding

class PlaylistCoverLoadListener(
    val binding: ItemPlaylistDefaultHomeBinding,
    val mode: Int,
) : RequestListener<Drawable> {
    /**
     * Returning false leaves the failure unconsumed, so Glide still applies its error handling to
     * the target.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean = when (mode) {
        0 -> {
            binding.ivIcon.tintImage(0)
            false
        }
        else -> {
            binding.ivIcon.tintImage(0)
            false
        }
    }

    /**
     * Returning false lets Glide set the loaded drawable on the target itself, after the tint
     * call.
     */
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean = when (mode) {
        0 -> {
            binding.ivIcon.tintImage(0)
            false
        }
        else -> {
            binding.ivIcon.tintImage(0)
            false
        }
    }
}
