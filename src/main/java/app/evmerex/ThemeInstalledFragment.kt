/*
 * Shows the installed themes. onPrepare asks the view model to load them and attaches a
 * ThemeAdapter whose taps go to ThemeInstalledCallback. onInitViews observes themeState and passes
 * each emitted list to that adapter. extractTheme uses the lateinit adapter, so onPrepare must
 * have run before themeState emits. The online and offline hooks do nothing, and initContent
 * finishes the host activity, printing any exception.
 */
package app.evmerex

import android.os.Bundle
import app.home.widget.ThemeAdapter
import app.visualizer.viewmodel.FunctionObserver
import app.jalvemex.BaseThemeFragment
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentThemeInstalledBinding

class ThemeInstalledFragment : BaseThemeFragment<FragmentThemeInstalledBinding>() {

    override fun inflateBinding(): FragmentThemeInstalledBinding {
        return FragmentThemeInstalledBinding.inflate(layoutInflater)
    }

    fun keepsState(): Boolean {
        return false
    }

    /**
     * Created in onPrepare; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ThemeAdapter

    override fun onOnline() {

    }

    override fun onOffline() {

    }

    override fun initContent() {
        try {
            requireActivity().finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        super.onPrepare(savedInstanceState)
        viewModel.loadInstalledThemes()
        // A tap on an installed item opens its detail screen.
        adapter = ThemeAdapter(2, ThemeInstalledCallback(this, 0))
        binding.rcvThemeInstalled.adapter = adapter
        ThemeAdapter(2) {}
    }

    private fun installedCallback(item: EvmeRexItem) {}

    override fun onInitViews() {
        // FunctionObserver wraps the method reference, so each list emitted while the view
        // lifecycle is active reaches extractTheme.
        viewModel.themeState.observe(viewLifecycleOwner, FunctionObserver(this::extractTheme))
    }

    private fun extractTheme(list: List<EvmeRexItem>) {
        // submitList hands the whole list to the adapter, replacing what it showed before.
        adapter.submitList(list)
    }
}
