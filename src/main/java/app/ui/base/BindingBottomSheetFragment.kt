package app.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.ViewModelProvider
import app.res.EntryPointInjector
import app.sort.dialog.SongInfoFragment
import app.theme.AppTheme
import app.ui.fragment.SpriteManagerFragment
import app.ui.marker.NoSheetPaddingDialog
import app.ui.marker.NoSheetPaddingFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.dpToPx
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.findFragment
import org.greenrobot.eventbus.EventBus

abstract class BindingBottomSheetFragment<T : ViewBinding> : BottomSheetDialogFragment(), ThemeHost<T> {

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

    open fun getThemeResId() = 0
    open fun usesEventBus() = this is SpriteManagerFragment

    /**
     * The show listener receives the sheet's theme id and this fragment so styling happens once
     * the sheet is on screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener(BottomSheetShowListener(this, getThemeResId(), this@BindingBottomSheetFragment))
        }

    open fun onPrepare(savedState: Bundle?) {}

    open fun onSetup() {}

    open fun onInitViews() {}

    open fun usesCustomBackground() = false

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

    /** False while the sheet can't be shown yet; [show] with a parent then does nothing. */
    open val ready: Boolean
        get() = true

    /** Runs after onSetup, with the state the sheet was restored from (null on a fresh show). */
    open fun onViewCreated(savedInstanceState: Bundle?) {}

    /** Runs after onViewCreated(Bundle?): wires the listeners of the views. */
    open fun bindListeners() {}

    /** Runs last in view creation: starts observing the data the sheet shows. */
    open fun observeState() {}

    // View-creation hooks, run by onViewCreated in this order: onPrepare, setupViews, initViews,
    // onInitViews, setupListeners, onSetup, onViewCreated(Bundle?), bindListeners, observeData,
    // observeViewModel, observeState. Sheets override the ones they need.

    /** Builds the views from the saved state (null on a fresh start). */
    open fun setupViews(savedInstanceState: Bundle?) {}

    /** Builds the views from the saved state (null on a fresh start). */
    open fun initViews(savedInstanceState: Bundle?) {}

    /** Wires the listeners of the views. */
    open fun setupListeners() {}

    /** Starts observing the data the sheet shows. */
    open fun observeData() {}

    /** Starts observing the view model of the sheet. */
    open fun observeViewModel() {}

    /** Restyles the views for [appTheme]; runs on resume, after onThemeChanged. */
    open fun applyTheme(appTheme: AppTheme) {}

    /** Whether the sheet opens fully expanded. */
    open fun shouldExpand(): Boolean = true

    /** Whether the sheet shows a banner ad. */
    open fun hasBanner(): Boolean = false

    /** Size in px of the thumbnails the sheet lists (0: the adapter's own size). */
    open fun getThumbnailSize(): Int = 0

    /** Runs each time the sheet becomes visible (onStart). */
    open fun onViewStarted() {}

    private var dismissCallback: ((DialogInterface?, Any?) -> Unit)? = null

    /**
     * Shows the sheet over [parent] (in its child fragment manager, tagged with the class name);
     * [onDismiss] runs once when the sheet closes.
     */
    fun show(parent: Fragment, onDismiss: (DialogInterface?, Any?) -> Unit) {
        if (!ready || parent.childFragmentManager.isStateSaved) return
        dismissCallback = onDismiss
        show(parent.childFragmentManager, this::class.java.simpleName)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val callback = dismissCallback
        dismissCallback = null
        callback?.invoke(dialog, null)
    }

    open fun showsBackground() = this !is SongInfoFragment

    fun showIfNotAdded(manager: FragmentManager){
        // Falls back to this instance when no matching fragment is attached, so the add check then
        // uses this fragment's own state.
        val fragment = findFragment(manager, this@BindingBottomSheetFragment) ?: this
        if(fragment is BottomSheetDialogFragment){
            if(!fragment.isAdded){
                // show() throws IllegalStateException when the manager has already saved its
                // state; the show is then dropped without an error.
                try {
                    // Tagged by the simple class name, so every instance of one subclass shares a
                    // tag.
                    show(manager, this@BindingBottomSheetFragment::class.java.simpleName)
                } catch (e: IllegalStateException) {}
            }
        }
    }

    open fun onThemeChanged(appTheme: AppTheme) {

    }

    open fun onThemeApplied(appTheme: AppTheme) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding()
        return binding.root
    }

    override fun onDestroyView() {
        // Unregisters in onDestroyView to pair with the registration in onViewCreated, so a
        // recreated view never registers twice.
        if(usesEventBus()){
            EventBus.getDefault().unregister(this@BindingBottomSheetFragment)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as? BaseActivity<*>)?.run {
            val appTheme = getCurrentTheme()
            // A custom background applies only to subclasses that opt in; the others keep the
            // sheet's own background.
            if(usesCustomBackground()){
                if(appTheme.useImage) {
                    if (appTheme.isLocal) {
                        this@BindingBottomSheetFragment.binding.root.background =
                            Drawable.createFromPath(appTheme.localPath)
                    } else {
                        this@BindingBottomSheetFragment.binding.root.background =
                            requireActivity().assets.open(appTheme.assetPath).use { Drawable.createFromStream(it, null) }
                    }
                }else{
                    this@BindingBottomSheetFragment.binding.root.setBackgroundResource(appTheme.backgroundRes)
                }
            }

            // onThemeChanged runs before onThemeApplied, and both run only when the host is a
            // BaseActivity.
            onThemeChanged(appTheme)
            applyTheme(appTheme)
            onThemeApplied(appTheme)
        }
    }

    override fun onStart() {
        super.onStart()
        onViewStarted()
        try {
            // Marker interfaces let a subclass keep the default sheet padding.
            if(this !is NoSheetPaddingFragment && this !is NoSheetPaddingDialog) {
                // The extra 34dp bottom padding applies only to sheets that supply a theme id, so
                // a return of 0 means no padding.
                if(getThemeResId() != 0) {
                    dialog?.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
                        ?.apply {
                            setPadding(paddingLeft, paddingTop, paddingRight, requireActivity().dpToPx(34f))
                        }
                }
            }
        }catch (_: Exception){}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if(usesEventBus()){
            // Registers before the subclass hooks run, so events posted during setup can reach it.
            EventBus.getDefault().register(this@BindingBottomSheetFragment)
        }
        // Runs in a fixed order: restore state, then build views, then wire listeners.
        onPrepare(savedState = savedInstanceState)
        setupViews(savedInstanceState)
        initViews(savedInstanceState)
        onInitViews()
        setupListeners()
        onSetup()
        onViewCreated(savedInstanceState)
        bindListeners()
        observeData()
        observeViewModel()
        observeState()
    }

    fun runInBaseActivity(callback: () -> Unit){
        (requireActivity() as BaseActivity<*>).runOnLifecycle(callback)
    }
}
