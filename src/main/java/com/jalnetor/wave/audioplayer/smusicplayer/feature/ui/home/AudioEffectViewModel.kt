/*
 * An empty AndroidViewModel that holds only the Application it is given.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class AudioEffectViewModel(application: Application) : AndroidViewModel(application) {
}
