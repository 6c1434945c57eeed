package visualizer2

import android.app.Application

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
    val selectedVisualizerState = lazy { MediatorLiveData<VisualizerPreset>() }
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
}
