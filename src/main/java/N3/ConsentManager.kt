package N3

import P6.AnimationPackViewModel
import P6.FrameBinder
import P6.NumberRangeProcessor
import P6.OpacityProcessor
import P6.ProcessorViewHolder
import P6.SpectrumSizeProcessor
import P6.TextParamsProcessor
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.visualizer3.EditProp
import app.visualizer3.EffectEditor
import app.visualizer3.ImageStyle
import kotlinx.coroutines.CoroutineScope

/**
 * Picks and shows the editor (a processor) for the prop being edited: refresh releases the
 * previous processor and builds one for selectedProps in container. Edits made by a processor are
 * reported to listener. container, scope, listener and fragmentManager are set by the hosting
 * fragment each time its view is made.
 */
class ConsentManager(val activity: Context) {

    var selectedProps: EditProp? = null
    var binder: FrameBinder? = null
    var container: ViewGroup? = null
    var scope: CoroutineScope? = null
    var listener: ((EditProp) -> Unit)? = null
    var fragmentManager: FragmentManager? = null

    /**
     * The sprite names the image processors offer; filled in place by the host.
     */
    val allSprites: Lazy<MutableList<String>> = lazy { mutableListOf() }

    val callback: ((EditProp) -> Unit)?
        get() = listener

    fun refresh() {
        binder?.release()
        binder = null
        val parent = container ?: return
        parent.removeAllViews()
        val prop = selectedProps ?: return
        // The prop's valueType names its editor; the rest are told apart by the value's class.
        binder = when (prop.valueType) {
            0, 1 -> NumberRangeProcessor(prop, this, parent)
            5 -> AnimationPackViewModel(prop, this, parent)
            8 -> OpacityProcessor(prop, this, parent)
            9 -> SpectrumSizeProcessor(prop, this, parent)
            11 -> TextParamsProcessor(prop, this, parent)
            else -> {
                val variant = when {
                    prop.value is EffectEditor -> 0
                    prop.value is ImageStyle -> 1
                    prop.value is Number -> 2
                    else -> return
                }
                ProcessorViewHolder(prop, this, parent, variant)
            }
        }.also { it.bindFrame() }
    }
}
