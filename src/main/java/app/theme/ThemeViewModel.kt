/*
 * View model for theme screens, inheriting all ad handling from BaseAdViewModel.
 */
package app.theme

import android.app.Application
import app.ui.base.BaseAdViewModel

class ThemeViewModel(application: Application) : BaseAdViewModel(application)
