/*
 * Declares a view model that passes the application and JalveMexManager on to
 * VisualizerBaseViewModel and adds no fields or methods of its own.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.theme

import android.app.Application
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import prefs.SharedPref
import visualizer.VisualizerBaseViewModel

class VisualizeViewModel(
    application: Application,
    sharedPref: SharedPref,
    jalveMexManager: JalveMexManager
) : VisualizerBaseViewModel(application, jalveMexManager)
