/*
 * Shows creator template presets full screen in a ViewPager2 and passes the user's choice to the
 * activity-scoped VisualizerViewModel. ThemeCreatorCallback supplies the lazy pager adapter (mode
 * 1) and the view-model owner (mode 2). It wires the adapter into the pager once the pager has
 * been drawn (mode 0). ThemeCreatorListener reacts to the observed template list and the selection
 * flag. On the parent-scoped model, lazyState2 is true from onInitViews until onDismiss, so it
 * stays true exactly while this dialog is alive.
 */
package theme.selector

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.base.BindingDialogFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.doOnViewDrawn
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogThemeCreatorTemplateBinding
import app.task.ClickHandler
import app.visualizer.viewmodel.FunctionObserver
import visualizer2.VisualizerViewModel

class PurchaseFragment : BindingDialogFragment<DialogThemeCreatorTemplateBinding>() {

    // Scoped to the parent fragment when there is one.
    @Suppress("UNCHECKED_CAST")
    private val viewModelDelegate: VisualizerViewModel by viewModels(
        ownerProducer = ThemeCreatorCallback(this, 2) as () -> ViewModelStoreOwner
    )

    /**
     * Its store owner differs from viewModelDelegate's, so it is a separate instance; the callback
     * and listener classes reach it through getThemeViewModel.
     */
    private val sharedViewModelDelegate: VisualizerViewModel by activityViewModels()

    /**
     * Built in mode 1 with a zero size; mode 0 later writes the pager's measured size into it.
     */
    val adapter by lazy(ThemeCreatorCallback(this, 1))

    override fun isFullScreen(): Boolean = true

    override fun onPrepare(savedInstanceState: Bundle?) {
        // After recreation with saved state the dialog closes instead of being rebuilt, and the
        // return skips the pager wiring.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        val viewPager = getBinding().viewPager
        // Wiring waits for layout so mode 0 reads real measured dimensions rather than 0 by 0.
        viewPager.doOnViewDrawn(onViewLayoutReady = ThemeCreatorCallback(this, 0))
        // 0f removes the background dimming behind the dialog.
        dialog?.window?.setDimAmount(0f)
    }

    override fun onSetup() {
        getBinding().ivCancel.setOnClickListener(ClickHandler(23, this))
    }

    override fun onInitViews() {
        viewModelDelegate.lazyState2.value = true
        getThemeViewModel().apply {
            // presetTemplatesLiveData.value is itself observable; each emitted list is passed to
            // the adapter by listener mode 0.
            presetTemplatesLiveData.value.observe(this@PurchaseFragment, FunctionObserver(26, ThemeCreatorListener(this@PurchaseFragment, 0)))
            // Listener mode 1 shows the pager fully opaque when this is true and at half opacity
            // when it is false.
            getSelectedVisualizerLiveData().observe(this@PurchaseFragment, FunctionObserver(26, ThemeCreatorListener(this@PurchaseFragment, 1)))
            // Loaded templates reach the adapter through the observer registered above.
            loadCreatorTemplates()
        }
    }

    fun getThemeViewModel(): VisualizerViewModel {
        return sharedViewModelDelegate
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the flag set in onInitViews, after the base class has handled the dismissal.
        viewModelDelegate.lazyState2.value = false
    }

    override fun inflateBinding(): DialogThemeCreatorTemplateBinding {
        return DialogThemeCreatorTemplateBinding.inflate(layoutInflater)
    }
}
