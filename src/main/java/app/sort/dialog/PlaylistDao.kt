package app.sort.dialog

import androidx.viewbinding.ViewBinding
import app.ui.base.BindingBottomSheetFragment

/**
 * Base of the cover picker sheet ([ChangeCoverDialogFragment]): a bottom sheet whose height is
 * [coverSize] and whose observers are bound in [bindObservers], after the views are set up.
 */
abstract class PlaylistDao<T : ViewBinding> : BindingBottomSheetFragment<T>() {

    /** Height of the sheet in px (the sheet's peek height and its bottom padding switch). */
    abstract val coverSize: Int

    override fun getThemeResId(): Int = coverSize

    /** The sheet's list came back empty; the sheet decides what to show. */
    open fun onLoadEmpty() {}

    /** Binds the sheet's observers and action listeners; runs once the views are set up. */
    open fun bindObservers() {}

    override fun observeData() {
        super.observeData()
        bindObservers()
    }
}
