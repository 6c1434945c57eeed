package app.sort.dialog

import androidx.recyclerview.widget.RecyclerView
import app.core.AppTheme
import app.ui.base.BaseAdViewModel
import app.ui.base.BindingAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutNoResultBinding

/**
 * A song list screen as its binding fragment host sees it: the list, its adapters, the view model
 * that serves its ads and the no-result panel, plus two hooks the screen extends.
 */
interface BindingFragmentListener {

    /** Whether the app's toolbar stays shown over this screen. */
    fun keepsToolbar(): Boolean

    /** The adapters of the screen's song lists. */
    fun getSongs(): List<BindingAdapter>

    val recyclerView: RecyclerView?

    fun getSongAdapter(): BindingAdapter

    /** The view model whose native ad the no-result panel shows. */
    fun getMediaSource(): BaseAdViewModel

    val noResultBinding: LayoutNoResultBinding?

    /** An ad for the no-result panel became available (true) or went away; the screen adds its own handling. */
    fun updateNoResultAd(isAvailable: Boolean) {}

    /** The theme changed: the screen restyles its buttons. */
    fun applyThemeButton(theme: AppTheme) {}
}
