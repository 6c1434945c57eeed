package defaults

import androidx.lifecycle.MutableLiveData
import app.visualizer3.EditProp
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset

/**
 * Initializers for the editor view models' live data held `by lazy(...)`: each one builds the
 * empty holder on first read (the same pattern as visualizer.VisualizerDefaults).
 */
object ViewModelDefaults {

    /** The texture (image path) chosen for the edited model. */
    @JvmField
    val TEXTURE_TRANSFORMER: () -> MutableLiveData<String> = { MutableLiveData() }

    /** The sprite image paths of the project. */
    @JvmField
    val SPRITES: () -> MutableLiveData<List<String>> = { MutableLiveData() }

    /** The sprite image path picked in the sprite manager. */
    @JvmField
    val SPRITE_SELECTION: () -> MutableLiveData<String> = { MutableLiveData() }

    /** The presets a saved preset can be made from. */
    @JvmField
    val TRANSITION_PRESETS: () -> MutableLiveData<List<VisualizerPreset>> = { MutableLiveData() }

    /** The preset the save starts from. */
    @JvmField
    val TRANSITION_DEFAULTS: () -> MutableLiveData<VisualizerPreset> = { MutableLiveData() }

    /** The effects of the edited visualizer. */
    @JvmField
    val EFFECT_LIST: () -> MutableLiveData<List<Effect>> = { MutableLiveData() }

    /** The order of the effects, as indexes into the effect list. */
    @JvmField
    val EFFECT_ORDER: () -> MutableLiveData<List<Int>> = { MutableLiveData() }

    /** Whether the effects run. */
    @JvmField
    val EFFECT_ENABLED: () -> MutableLiveData<Boolean> = { MutableLiveData() }

    /** The editable properties of the effect being set. */
    @JvmField
    val EFFECT_SETTINGS: () -> MutableLiveData<List<EditProp>> = { MutableLiveData() }

    /** The export quality in percent. */
    @JvmField
    val EXPORT_QUALITY: () -> MutableLiveData<Int> = { MutableLiveData() }

    /** The export file format (file name extension). */
    @JvmField
    val EXPORT_FORMAT: () -> MutableLiveData<String> = { MutableLiveData() }

    /** The image files found on the device. */
    @JvmField
    val LOCAL_IMAGES: () -> MutableLiveData<List<String>> = { MutableLiveData() }

    /** The name of the visualizer being edited. */
    @JvmField
    val VISUALIZER_NAME: () -> MutableLiveData<String> = { MutableLiveData() }

    /** The number of spectrum bands drawn. */
    @JvmField
    val VISUALIZER_BANDS: () -> MutableLiveData<Int> = { MutableLiveData() }

    /** True while the editor's presets are being (re)read. */
    @JvmField
    val VISUALIZER_BUSY: () -> MutableLiveData<Boolean> = { MutableLiveData(false) }

    /** The drawing style picked for the visualizer. */
    @JvmField
    val VISUALIZER_STYLE: () -> MutableLiveData<Int> = { MutableLiveData() }

    /** The visualizer mode picked. */
    @JvmField
    val VISUALIZER_MODE: () -> MutableLiveData<Int> = { MutableLiveData() }

    /** The text the preset list is filtered by. */
    @JvmField
    val VISUALIZER_FILTER: () -> MutableLiveData<String> = { MutableLiveData() }
}
