/*
 * Hosts a libGDX render surface for VisualizerRenderer inside a fragment. onCreateView builds the
 * surface with an 8-bit RGBA, 4-sample configuration. onViewCreated then starts observing the
 * theme preference and the current song, both bound to the view lifecycle. VisualizerProvider
 * creates the renderer and album-art helper lazily, and the helper's coroutine scope is cancelled
 * in onDestroy.
 */
package theme.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration
import com.badlogic.gdx.backends.android.AndroidFragmentApplication
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.di.VisualizerEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import app.visualizer.viewmodel.FunctionObserver
import app.player.PlayerHolder
import app.media.PlayerPrefs
import visualizer.render.VisualizerRenderer

@AndroidEntryPoint
class VisualizerFragment2 : AndroidFragmentApplication() {

    /** From the application component (nothing injects this fragment's fields). */
    val sharedPref: PlayerPrefs by lazy {
        // The preferences are read through a Hilt entry point on the application context, and
        // requireContext throws if the fragment is detached.
        EntryPointAccessors.fromApplication(requireContext(), VisualizerEntryPoint::class.java).getPreferences()
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the others, and the work runs on the IO
     * dispatcher.
     */
    val coroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    /**
     * Building this also builds visualizerManager, because the album-art helper takes the
     * renderer.
     */
    val albumArtHandling by lazy(VisualizerProvider(this, 1))

    val visualizerManager by lazy(VisualizerProvider(this, 2))

    /**
     * Defaults to false when arguments or the key are absent.
     */
    private val isEditing by lazy(VisualizerProvider(this, 0))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val config = AndroidApplicationConfiguration()
        config.r = 8
        config.g = 8
        config.b = 8
        config.a = 8
        // Requests 4 samples for multisample antialiasing.
        config.numSamples = 4
        // This is usually where the renderer is first created.
        return initializeForView(visualizerManager as VisualizerRenderer, config)
    }

    override fun onDestroy() {
        (coroutineScope as CoroutineScope).cancel()
        super.onDestroy()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed.
        sharedPref.themeLazy.observe(viewLifecycleOwner, FunctionObserver(25, VisualizerEventHandler(this, 0)))
        PlayerHolder.liveData.observe(viewLifecycleOwner, FunctionObserver(25, VisualizerEventHandler(this, 1)))
    }
}
