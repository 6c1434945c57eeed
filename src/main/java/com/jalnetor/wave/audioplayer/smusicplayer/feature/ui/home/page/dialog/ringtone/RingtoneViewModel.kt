/*
 * An empty AndroidViewModel with no state beyond the Application passed to it.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.page.dialog.ringtone

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class RingtoneViewModel(application: Application) : AndroidViewModel(application) {
}
