/*
 * Hides a loading view when Glide finishes loading an image, for several different holders and
 * view bindings. The integer type picks the class that holder is cast to: 0 BannerHolder, 1 to 4
 * the category and theme item bindings, 5 ItemWidgetBinding, 6 ThemeDetailViewHolder, and any
 * other value an EvmeRexFragment. Callers must pass a holder that matches the type, or the cast
 * throws ClassCastException.
 */
package app.home.widget

import android.graphics.drawable.Drawable
import app.evmerex.EvmeRexFragment
import app.soltetro.ThemeDetailViewHolder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentEvmeRexBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemWidgetBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemWidgetCategoryBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemWidgetTheme2Binding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemWidgetThemeBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemWidgetThemeVerticalBinding

// Hides the loading indicator of the given holder once the image is ready.
class ImageLoadListener constructor(val type: kotlin.Int, val holder: kotlin.Any) : RequestListener<Drawable> {
    /**
     * Returning false lets Glide handle the failure as usual; the loading view is not hidden here,
     * so it stays shown.
     */
    override fun onLoadFailed(e: GlideException?, model: kotlin.Any?, target: Target<Drawable>, isFirstResource: kotlin.Boolean): kotlin.Boolean {
        return false
    }

    /**
     * Returning false after hiding the loading view lets Glide still place the resource into its
     * target. Example: type 2 with an ItemWidgetTheme2Binding hides that binding's imgLoading.
     */
    override fun onResourceReady(resource: Drawable, model: kotlin.Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: kotlin.Boolean): kotlin.Boolean {
        when (type) {
            0-> {
                val binding = holder as BannerHolder
                binding.imgLoading.gone()
            }

            1 ->{
                val binding = holder as ItemWidgetCategoryBinding
                binding.imgLoading.gone()

            }

            2-> {
                val binding = holder as ItemWidgetTheme2Binding
                binding.imgLoading.gone()
            }

            3 ->{
                val binding = holder as ItemWidgetThemeBinding
                binding.imgLoading.gone()
            }
            4 ->{
                val binding = holder as ItemWidgetThemeVerticalBinding
                binding.imgLoading.gone()
            }
            5 ->{
                val binding = holder as ItemWidgetBinding
                binding.imgLoading.gone()
            }
            6 ->{
                // Type 6 expects a ThemeDetailViewHolder instance itself, not a view binding.
                val binding = holder as ThemeDetailViewHolder
                binding.imgLoading.gone()
            }

            else ->{
                // Any other type needs a EvmeRexFragment whose binding is a
                // FragmentEvmeRexBinding.
                val binding = (holder as EvmeRexFragment).binding as FragmentEvmeRexBinding
                binding.imgLoading.gone()
            }
        }



        return false
    }
}
