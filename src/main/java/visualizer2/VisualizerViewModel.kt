package visualizer2

import android.app.Application
import android.graphics.Rect
import androidx.lifecycle.LiveData
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import java.io.File

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.ui.base.BaseAdViewModel
import app.bootstrap.AppBootstrap
import app.media.PlayerPrefs
import util.StorageUtils

import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.launchIO
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexMigration
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset

class VisualizerViewModel(
    application: Application,
    val manager: JalveMexManager,
    val pref: PlayerPrefs,
    val jalveMexMigration: JalveMexMigration
) : BaseAdViewModel(application) {

    /**
     * Every holder is lazy and is created on first access, and the init block touches three of
     * them at construction time.
     */
    val visualizersLiveData = lazy { MediatorLiveData<List<VisualizerPreset>>() }
    val presetTemplatesLiveData = lazy { MediatorLiveData<List<VisualizerPreset>>() }
    val currentVisualizerLiveData = lazy { MediatorLiveData<VisualizerPreset>() }

    val allVisualizersTemplatesState = lazy { MutableLiveData<Boolean>() }
    val allEventsTemplatesState = lazy { MutableLiveData<String>() }
    val google_native_ad_visualizer = lazy { MutableLiveData<Boolean>() }
    val selectedVisualizerState = lazy { MediatorLiveData<Boolean>() }
    val adOnAppStart = lazy { MutableLiveData<Boolean>() }
    val adOnNextSong = lazy { MutableLiveData<Boolean>() }
    val equalizerModalEntries = lazy { MutableLiveData<Boolean>() }
    val hitEqualizerMap = lazy { MutableLiveData<Boolean>() }
    val animationReset = lazy { MutableLiveData<Boolean>() }
    val savingDoneState = lazy { MutableLiveData<Boolean>() }
    val isSavingState = lazy { MutableLiveData<Boolean>() }
    val selectedEventTemplate = lazy { MutableLiveData<Boolean>() }
    val isEventsTemplatesLoadCompleted = lazy { MutableLiveData<Boolean>() }


    init {
        // Each mediator mirrors a manager source, so the UI observes these fields while the
        // manager stays the single owner of the data.
        currentVisualizerLiveData.value.addSource(
            manager.selectedVisualizer
        ) {
            currentVisualizerLiveData.value.setValue(it)
        }
        visualizersLiveData.value.addSource(
            manager.allVisualizerData
        ) {
            visualizersLiveData.value.setValue(it)
        }
        presetTemplatesLiveData.value.addSource(
            manager.allPresetCreatorTemplates
        ) {
            presetTemplatesLiveData.value.setValue(it)
        }
    }

    fun getSelectedVisualizerLiveData() = selectedVisualizerState.value

    fun getCurrentVisualizer() = currentVisualizerLiveData.value

    fun saveCustomPreset(
        presetId: String?,
        presetName: String,
        layers: List<BaseVisualizer>
    ) {
        // The saving flag is raised before the job is launched, so observers see it even if the
        // job ends at once.
        isSavingState.value.setValue(true)
        // The save runs on the IO dispatcher in viewModelScope, so it is cancelled if this
        // ViewModel is cleared before it finishes.
        launchIO(viewModelScope, SaveCustomPresetJob(this,
            layers,
            presetId,
            presetName,
            null
        ))
    }

    fun selectVisualizer(visualizerPreset: VisualizerPreset, forceChange: Boolean) {
        // Without forceChange, picking the preset that is already current is a no-op, so nothing
        // is written to prefs and no analytics event is sent.
        if (!forceChange && visualizerPreset == getCurrentVisualizer().value) return
        manager.selectedVisualizer.setValue(visualizerPreset)
        // The preset is persisted by its basePath, so a selection is restored by path rather than
        // by object identity.
        pref.setSelectedPreset(visualizerPreset.basePath)
        AppBootstrap.isSubscribed
        FirebaseAnalytics.getInstance(StorageUtils.appContext())
            .logEvent("visualizer_change", AppBootstrap.analyticsParams)
    }

    // The visualizer editor's state (ObsaLorActivity's canvas, app.propeditor.VisualizerEditorFragment).

    /** The on-screen rect of the editor frame (ObsaLorAction posts it; the canvas fits to it). */
    val fragmentRectState = lazy { MutableLiveData<Rect>() }

    val frameBounds: LiveData<Rect>
        get() = fragmentRectState.value

    private val reloadRequests: MutableLiveData<Unit> by lazy { MutableLiveData<Unit>() }

    /**
     * Posted by [refreshVisualizers] after the store or the editor changed the installed presets:
     * the editor then reloads its theme list. It is not the manager's preset list itself, since the
     * editor's reload posts that list again.
     */
    val reloadEvent: LiveData<Unit>
        get() = reloadRequests

    /** True while a project is being prepared for the editor. */
    val loading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /** The editor project prepared by loadProject / loadTemplate. */
    val loadedPreset: MutableLiveData<VisualizerPreset> by lazy { MutableLiveData<VisualizerPreset>() }

    /**
     * Prepares the editor project: [projectDir] is the edited preset's folder, copied into the
     * editor folder when [copy] is true (false reuses the backup kept for that preset); null
     * starts a new preset from an empty project.
     */
    fun loadProject(projectDir: String?, copy: Boolean) {
        loading.value = true
        launchIO(viewModelScope) {
            try {
                val preset = if (projectDir != null) {
                    manager.prepareVisualizerForEditor(projectDir, copy)
                } else {
                    val dir = File(manager.editorProjectDir)
                    dir.deleteRecursively()
                    dir.mkdirs()
                    File(dir, JalveMexManager.PRESET_JSON_FILE_NAME).writeText("{\"layers\":[]}")
                    VisualizerPreset("Editor", manager.editorProjectDir,
                        manager.editorProjectDir + "/" + JalveMexManager.PRESET_JSON_FILE_NAME, "", "")
                }
                preset?.let { loadedPreset.postValue(it) }
            } finally {
                loading.postValue(false)
            }
        }
    }

    /** Prepares the editor project from the creator template in the assets folder [folder]. */
    fun loadTemplate(folder: String) {
        loading.value = true
        launchIO(viewModelScope) {
            try {
                manager.prepareCreatorTemplate(folder)?.let { loadedPreset.postValue(it) }
            } finally {
                loading.postValue(false)
            }
        }
    }

    /**
     * Saves the editor's [layers] as the preset in folder [presetId] (null: a new preset) named
     * [name], then selects it.
     */
    fun savePreset(presetId: String?, name: String, layers: List<Layer>) {
        isSavingState.value.setValue(true)
        launchIO(viewModelScope) {
            saveVisualizerAndSelect(layers, presetId.orEmpty(), name)
        }
    }

    // The theme selector (theme.selector.ThemeSelectorDialog) and its template pickers.

    /** True while the selector is shown: the player's visualizer keeps drawing under it. */
    val isOnEmitter: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /** True while the template picker is open over the selector. */
    val lazyState2: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /** A locked preset the user tapped; the selector shows the unlock dialog for it, then posts null. */
    val lazyState9: MutableLiveData<VisualizerPreset?> by lazy { MutableLiveData<VisualizerPreset?>() }

    /**
     * A request to open the full editor: the creator template's asset folder (null: an empty
     * preset) and true for a new preset. It goes on to the player, which starts the editor.
     */
    val lazyState0: MutableLiveData<Pair<String?, Boolean>> by lazy { EditRequestLiveData() }

    private val selectedTab: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    /**
     * The selector page (8 presets a page) that holds the current preset, whenever the preset list
     * or the current preset changes.
     */
    val initState: LiveData<Int> by lazy {
        MediatorLiveData<Int>().apply {
            val update = {
                val index = visualizersLiveData.value.value.orEmpty().indexOf(currentVisualizerLiveData.value.value)
                if (index >= 0) value = index / PRESETS_PER_PAGE
            }
            addSource(visualizersLiveData.value) { update() }
            addSource(currentVisualizerLiveData.value) { update() }
        }
    }

    fun getSelectedTab(): LiveData<Int> = selectedTab

    fun setSelectedTab(tab: Int) {
        if (selectedTab.value != tab) selectedTab.value = tab
    }

    /** Reads the installed presets again; visualizersLiveData gets them. */
    fun loadVisualizers() {
        launchIO(viewModelScope) {
            manager.loadAllVisualizer()
        }
    }

    /** Reads the creator templates; presetTemplatesLiveData gets them. */
    fun loadCreatorTemplates() {
        launchIO(viewModelScope) {
            manager.loadAllCreatorPresetTemplates()
        }
    }

    /** Reads the installed presets again after a dialog changed them, then posts [reloadEvent]. */
    fun refreshVisualizers() {
        launchIO(viewModelScope) {
            manager.loadAllVisualizer(true)
            reloadRequests.postValue(Unit)
        }
    }

    init {
        // Presets can be picked unless a save is running; the pickers dim their pages meanwhile.
        selectedVisualizerState.value.value = true
        selectedVisualizerState.value.addSource(isSavingState.value) {
            selectedVisualizerState.value.value = it != true
        }
    }

    private companion object {
        const val PRESETS_PER_PAGE = 8
    }
}
