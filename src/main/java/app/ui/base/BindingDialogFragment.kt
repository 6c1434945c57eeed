package app.ui.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.ViewModelProvider
import app.res.EntryPointInjector
import app.ui.hilt.ImageSelectDialog

abstract class BindingDialogFragment<T : ViewBinding> : DialogFragment(), ThemeHost<T> {

    @get:JvmName("bindingField")
    @set:JvmName("setBindingField")
    lateinit var binding: T

    /** The view binding; only valid between onCreateView and onDestroyView. */
    fun getBinding(): T = binding

    /** Same as [getBinding]. */
    fun requireBinding(): T = binding

    /** The binding of this view; subclasses give it through createBinding or inflateBinding. */
    override fun createBinding(): T = inflateBinding()

    /** Hilt's view model factory over the default one, as Hilt's generated fragment bases answer it. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = EntryPointInjector.viewModelFactory(requireActivity(), super.defaultViewModelProviderFactory)

    open fun inflateBinding(): T =
        throw IllegalStateException("${javaClass.name} gives no view binding: override createBinding or inflateBinding")

    /**
     * True between onSaveInstanceState and the next onResume or view creation, when fragment
     * transactions would fail.
     */
    var savedState: Boolean = false

    open fun onPrepare(savedState: Bundle?) {}

    open fun onSetup() {}

    open fun onInitViews() {}

    open fun isFullScreen() = this is ImageSelectDialog

    /**
     * Closes the dialog. With allowStateLoss, or once the host's state is saved, it closes without
     * waiting for a state-safe commit. fromOnDismiss: the call comes from the dialog's own dismiss,
     * so only the fragment is removed.
     */
    fun dismissSafely(allowStateLoss: Boolean = false, fromOnDismiss: Boolean = false) {
        if (!isAdded) return
        if (fromOnDismiss) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        } else if (allowStateLoss || parentFragmentManager.isStateSaved) {
            dismissAllowingStateLoss()
        } else {
            dismiss()
        }
    }

    /** Same as [dismissSafely]. */
    fun close(allowStateLoss: Boolean, fromOnDismiss: Boolean) = dismissSafely(allowStateLoss, fromOnDismiss)

    /**
     * Closes the dialog if it is showing; safe after the host's state is saved. allowExit lets it
     * close without a state-safe commit; isManual: the user already closed the dialog window.
     */
    fun dismissDialog(allowExit: Boolean = false, isManual: Boolean = false) = dismissSafely(allowExit, isManual)

    fun showSafely(manager: FragmentManager) {
        // The class's full name is the tag, so the show override blocks a second instance of the
        // same class.
        show(manager, javaClass.name)
    }

    // Only shows the dialog when no fragment with the same tag is attached yet
    override fun show(manager: FragmentManager, tag: String?) {
        // With a null tag this checks for a fragment tagged null, which differs from how
        // FragmentManager handles untagged fragments.
        if (manager.findFragmentByTag(tag) == null) {
            val ft: FragmentTransaction = manager.beginTransaction()
            show(ft, tag)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        savedState = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        savedState = true
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window?.apply {
            // A transparent window lets the layout's own background and corners show.
            this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Full screen fills both dimensions; otherwise the dialog spans the width and wraps its
        // content height.
        if(isFullScreen().not()) {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        savedState = false
        onPrepare(savedInstanceState)
        onInitViews()
        onSetup()
    }
}
