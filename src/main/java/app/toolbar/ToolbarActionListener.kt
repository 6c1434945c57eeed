package app.toolbar

import androidx.core.os.bundleOf
import app.search.SearchFragment
import app.ui.base.BindingFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment

/**
 * The search button of a tab's top bar: opens the search screen over [fragment]. [kind] is the tab
 * (4: the home tab, whose search starts on page 0, the playlists page).
 */
class ToolbarActionListener(private val kind: Int, private val fragment: BindingFragment<*>) : () -> Any? {
    override fun invoke(): Any? {
        val page = when (kind) {
            4 -> 0
            else -> kind
        }
        fragment.addFragment(SearchFragment().apply { arguments = bundleOf("value_page" to page) }, isSave = false)
        return Unit
    }
}
