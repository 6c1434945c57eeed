package app.ui.base

import androidx.viewbinding.ViewBinding

/**
 * Lazy initializer of a host's view binding; kind 0 takes it from a [BaseActivity].
 */
class BindingInitializer(private val kind: Int, private val host: Any) : () -> ViewBinding {
    override fun invoke(): ViewBinding = when (kind) {
        0 -> (host as BaseActivity<*>).createBinding()
        else -> (host as ThemeHost<*>).createBinding()
    }
}
