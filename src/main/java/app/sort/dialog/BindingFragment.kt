package app.sort.dialog

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutNoResultBinding

/**
 * A detail screen with one song list, as its sort and selection helpers see it: the list's
 * adapters, the adapter of its songs, the list view, the view model that sorts it and the
 * no-result panel.
 */
interface BindingFragment {

    fun getSongList(): List<Any?>

    fun getSongAdapter(): Any

    fun getSongRecyclerView(): RecyclerView

    fun getSortViewModel(): ViewModel

    val noResultBinding: LayoutNoResultBinding?
}
