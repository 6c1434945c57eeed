/*
 * An empty AndroidViewModel holding nothing but the Application it receives.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.page.home.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class HomeViewModel(application: Application) : AndroidViewModel(application){
}
