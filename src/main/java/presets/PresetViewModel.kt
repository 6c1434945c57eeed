package presets

import android.app.Application
import androidx.lifecycle.L_2
import app.ui.base.BaseAdViewModel

class PresetViewModel(
    application: Application
) : BaseAdViewModel(application) {
    /**
     * Both holders are created on first access, not when the view model is constructed.
     */
    val presetsData by lazy { L_2<Boolean>() }

    val statusData by lazy { L_2<Int>() }
}
