package app.ui2

import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityThemeSettingBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.themesetting.ThemeSettingActivity
import java.util.WeakHashMap

/*
 * What the screens' scroll listeners ([ScrollHandler]) read on their targets under short names.
 */

/** Shows the play/create button (the list came to rest). */
internal fun FloatingActionButton.h(animate: Boolean) {
    if (animate) show() else visibility = android.view.View.VISIBLE
}

/** Hides the play/create button (the list is moving). */
internal fun FloatingActionButton.e(animate: Boolean) {
    if (animate) hide() else visibility = android.view.View.GONE
}

/** The picture grid's layout manager of the theme screen, or null before it is set up. */
internal val ThemeSettingActivity.gridLayoutManager: GridLayoutManager?
    get() = (binding as ActivityThemeSettingBinding).rcvPicture.layoutManager as? GridLayoutManager

/** The first position from which the theme screen's add button shows: one full row down the grid. */
internal val GridLayoutManager.b: Int
    get() = spanCount

private val addButtonShown = WeakHashMap<ThemeSettingActivity, Boolean>()

/** Whether the theme screen's add button is shown now (changed only when the grid crosses [b]). */
internal var ThemeSettingActivity.isAddButtonShown: Boolean
    get() = synchronized(addButtonShown) { addButtonShown[this] ?: false }
    set(value) {
        synchronized(addButtonShown) { addButtonShown[this] = value }
    }
