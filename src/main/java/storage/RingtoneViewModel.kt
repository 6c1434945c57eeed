/*
 * Declares a view model that passes the Application to BaseAdViewModel and adds nothing of its
 * own.
 */
package storage

import android.app.Application
import app.ui.base.BaseAdViewModel

class RingtoneViewModel(application: Application) : BaseAdViewModel(application)
