/*
 * Holds the visualizer's theme state and drives draft saving. saveDraft records the screen in
 * pendingApp, cancels the current saveJob and launches a DraftSaver on launchIO. Because each save
 * ends by calling saveDraft, the newest call keeps one repeating loop going.
 */
package app.theme4

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseAdViewModel
import app.ui.base.ProviderLambda
import app.visualization.VisualizerScreen
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.launchIO
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.ProviderFactory
import kotlinx.coroutines.Job

class VisualizerViewModel(application: Application) : BaseAdViewModel(application) {

    val stateLiveData by lazy(ProviderFactory(26))

    var saveJob: Job? = null
    var pendingJob: Job? = null
    val themeDir by lazy(ProviderLambda(3, this))
    val themeName by lazy(ProviderFactory(27))

    var updating = false
    var pendingApp: VisualizerScreen? = null


    fun saveDraft(app: VisualizerScreen) {
        pendingApp = app

        // Cancelling stops the earlier DraftSaver at its next suspension point, such as its yield,
        // before it can reschedule.
        saveJob?.cancel()

        saveJob = launchIO(viewModelScope) {
            DraftSaver(app, this@VisualizerViewModel).save()
        }

    }
}
