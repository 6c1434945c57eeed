package base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * A compound view whose content is the layout that getViewBinding inflates into it. The binding
 * is made on first read (subclass setters may read it from their init blocks); onViewDrawn runs
 * once, after construction, when the view is first attached and drawn.
 */
abstract class BaseBindingView<VB : ViewBinding>(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val binding: VB by lazy { getViewBinding() }
    private var viewDrawn = false

    init {
        // Posted, so it runs after every subclass initializer and once the view is attached.
        post {
            if (!viewDrawn) {
                viewDrawn = true
                binding.onViewDrawn()
            }
        }
    }

    /**
     * Inflates the layout, attached to this view.
     */
    abstract fun getViewBinding(): VB

    /**
     * Wires listeners to the views once they are laid out.
     */
    open fun VB.onViewDrawn() {}
}
