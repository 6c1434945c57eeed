package base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * View model of the editor and library screens: holds the application so its work may use the
 * app context, and runs its coroutines in viewModelScope, which ends with the view model.
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application)
