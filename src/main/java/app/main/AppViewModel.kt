/*
 * Declares no members; all behaviour comes from BaseAdViewModel.
 */
package app.main

import android.app.Application
import app.ui.base.BaseAdViewModel

class AppViewModel(application: Application) : BaseAdViewModel(application) {
}
