/*
 * Runs exports in the background. startExport records the app, cancels any export job it started
 * earlier, and launches an ExportRunner bound to this ViewModel through launchIO on
 * viewModelScope. exportQuality, exportFormat and outputPath are created lazily on first read.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.viewmodel.export

import android.app.Application
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.launchIO
import defaults.ViewModelDefaults
import exportapp.ExportApp
import exporter.ExportRunner
import initializer.OutputPathInitializer
import kotlinx.coroutines.Job

class VisualizeExporterViewModel(application: Application) : BaseViewModel(application) {

    var exporting: Boolean = false

    val exportQuality   by lazy(ViewModelDefaults.EXPORT_QUALITY)
    val exportFormat    by lazy(ViewModelDefaults.EXPORT_FORMAT)
    val outputPath: String by lazy(OutputPathInitializer(18, this))

    private var exportJob: Job? = null
    private var saveJob: Job? = null


    private var currentApp: ExportApp? = null

    fun startExport(app: ExportApp) {
        currentApp = app
        // Cancelling before relaunching means a second call stops the earlier job rather than
        // running beside it. Cancellation is cooperative, so the old runner may still be finishing
        // briefly.
        exportJob?.cancel()
        exportJob = launchIO(viewModelScope, ExportRunner(app, this, null))
    }

}
