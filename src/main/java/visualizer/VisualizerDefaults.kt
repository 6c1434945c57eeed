package visualizer

import androidx.lifecycle.MutableLiveData
import app.model2.SortOption
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset

/**
 * Initializers for view-model live data held `by lazy(...)`: each one builds the empty holder on
 * first read (MainViewModel's sort option; EditVisualizerViewModel's editor state, filled by
 * [VisualizerLoader]).
 */
object VisualizerDefaults {

    /** The sort the library lists apply; starts at the default sort (date added, ascending). */
    @JvmField
    val SORT_OPTIONS: () -> MutableLiveData<SortOption> = { MutableLiveData(SortOption()) }

    /** Every installed preset the editor can start from. */
    @JvmField
    val VISUALIZER_LIST: () -> MutableLiveData<List<VisualizerPreset>> = { MutableLiveData() }

    /** The name of the preset being edited. */
    @JvmField
    val VISUALIZER_TITLE: () -> MutableLiveData<String> = { MutableLiveData() }

    /** The size steps the editor offers. */
    @JvmField
    val VISUALIZER_SIZES: () -> MutableLiveData<List<Float>> = { MutableLiveData() }

    /** The speed steps the editor offers. */
    @JvmField
    val VISUALIZER_SPEEDS: () -> MutableLiveData<List<Float>> = { MutableLiveData() }

    /** The colours (ARGB) the editor offers. */
    @JvmField
    val VISUALIZER_COLORS: () -> MutableLiveData<List<Int>> = { MutableLiveData() }

    /** The preset whose thumbnail and settings are shown. */
    @JvmField
    val VISUALIZER_CONFIG: () -> MutableLiveData<VisualizerPreset> = { MutableLiveData() }

    /** The preset shown in the editor's preview. */
    @JvmField
    val VISUALIZER_PREVIEW: () -> MutableLiveData<VisualizerPreset> = { MutableLiveData() }

    /** The effect names of the preset being edited. */
    @JvmField
    val VISUALIZER_EFFECTS: () -> MutableLiveData<List<String>> = { MutableLiveData() }

    /** The amplitude gain of the spectrum; 1 leaves the spectrum as read. */
    @JvmField
    val VISUALIZER_GAIN: () -> MutableLiveData<Float> = { MutableLiveData(1f) }
}
