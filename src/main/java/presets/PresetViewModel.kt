/*
 * Activity-shared LiveData: a Boolean stream that closes the preset dialog and an Int stream used
 * as its tab index.
 */
package presets

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseAdViewModel

class PresetViewModel(
    application: Application
) : BaseAdViewModel(application) {
    val presetsData by lazy { MutableLiveData<Boolean>() }

    val statusData by lazy { MutableLiveData<Int>() }
}
