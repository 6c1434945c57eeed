/*
 * Adds no members; subclasses inherit BaseDetailFragment with their own ViewBinding type.
 */
package app.main

import androidx.viewbinding.ViewBinding
import app.ui.base.BaseDetailFragment

abstract class BaseBindingPage<T: ViewBinding> : BaseDetailFragment<T>() {
}
