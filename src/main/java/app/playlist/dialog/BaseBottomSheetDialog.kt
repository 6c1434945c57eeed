package app.playlist.dialog

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.di.PrefsEntryPoint
import app.ui.base.BindingBottomSheetFragment
import dagger.hilt.android.EntryPointAccessors

/**
 * The Hilt-style base of PlaylistOptionsDialog: injects its PlayerPrefs on attach and runs the
 * sheet's steps in BindingBottomSheetFragment's order (options, clicks; observeData is the base's).
 */
abstract class BaseBottomSheetDialog<T : ViewBinding> : BindingBottomSheetFragment<T>() {

    /** The sheet height the BottomSheetShowListener applies. */
    abstract fun getLayoutResId(): Int

    abstract fun loadOptions(savedInstanceState: Bundle?)

    abstract fun setupClicks()

    override fun getThemeResId(): Int = getLayoutResId()

    override fun onPrepare(savedState: Bundle?) {
        loadOptions(savedState)
    }

    override fun onSetup() {
        setupClicks()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (this is PlaylistOptionsDialog) {
            pref = EntryPointAccessors.fromApplication(context, PrefsEntryPoint::class.java).playerPrefs()
        }
    }
}
