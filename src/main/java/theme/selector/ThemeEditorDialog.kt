package theme.selector

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.ui.base.BindingBottomSheetFragment
import app.ui.binding.ListBinder
import app.visualizer2.ThemePagerAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.doOnViewDrawn
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogThemeCreatorTemplateBinding
import indicator.ViewPagerPageListener
import visualizer2.VisualizerViewModel

/**
 * "Create new" of the theme selector: pages of creator templates, led by the empty-preset item.
 * A tap asks the player to open the full editor, for the tapped template or for an empty preset,
 * and closes the sheet.
 */
class ThemeEditorDialog : BindingBottomSheetFragment<DialogThemeCreatorTemplateBinding>() {

    private val themeViewModel: VisualizerViewModel by activityViewModels()

    private val adapter by lazy { ThemePagerAdapter(requireContext(), intArrayOf(0, 0)) }

    override fun createBinding(): DialogThemeCreatorTemplateBinding =
        DialogThemeCreatorTemplateBinding.inflate(layoutInflater)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        // The pages are sized from the pager, so the adapter is attached once the pager is measured.
        binding.viewPager.doOnViewDrawn { attachPager() }
    }

    private fun attachPager() {
        val viewPager = binding.viewPager
        adapter.listeners.add(ListBinder(binding.viewIndicator, 0))
        viewPager.registerOnPageChangeCallback(ViewPagerPageListener(binding.viewIndicator))
        adapter.rvSize[0] = viewPager.measuredWidth
        adapter.rvSize[1] = viewPager.measuredHeight
        adapter.onEditClick = { openEditor(null) }
        adapter.onCurrentPresetClick = { template ->
            template?.let { openEditor(it.basePath.removePrefix(ASSET_PREFIX)) }
        }
        viewPager.adapter = adapter
    }

    override fun bindListeners() {
        binding.ivCancel.setOnClickListener { dismiss() }
    }

    override fun observeState() {
        themeViewModel.presetTemplatesLiveData.value.observe(this) { adapter.submitPresets(it, true) }
        // The pages are dimmed while a preset cannot be picked (a save is running).
        themeViewModel.getSelectedVisualizerLiveData().observe(this) { canPick ->
            binding.viewPager.alpha = if (canPick == true) 1f else 0.5f
        }
        themeViewModel.loadCreatorTemplates()
    }

    /** [templateFolder]: the template's folder in the assets; null for an empty preset. */
    private fun openEditor(templateFolder: String?) {
        if (themeViewModel.getSelectedVisualizerLiveData().value != true) return
        themeViewModel.lazyState0.value = templateFolder to true
        dismiss()
    }

    companion object {
        private const val ASSET_PREFIX = "file:///android_asset/"

        fun create(): ThemeEditorDialog = ThemeEditorDialog()
    }
}
