package app.ui.base

import android.view.View
import app.theme.AppTheme

/**
 * Paints [view] with [appTheme]'s background (its picture, sized to the screen, or its drawable),
 * for this fragment: the same work as BindingFragment.applyThemeBackground, called on the fragment.
 */
fun BindingFragment<*>.applyThemeBackground(appTheme: AppTheme, view: View) =
    BindingFragment.applyThemeBackground(this, appTheme, view)
