package P6

import N3.ConsentManager
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.visualizer3.EditProp
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.process_prop.view.SeekbarInputView

/**
 * A processor: the editor of one prop, shown in the classifier's container. notifyChanged reports
 * the prop to the classifier's listener; finished says whether the edit is complete (true) or
 * still going on (false, e.g. while a seekbar moves), and goes to the prop's needNotify.
 */
abstract class ProcessorBase(
    data: EditProp,
    classifier: ConsentManager,
    parent: ViewGroup
) : FrameBinder(data, classifier, parent) {

    abstract fun inflateBinding(): ViewBinding

    abstract fun bindBinding(binding: ViewBinding)

    override fun createBinding1(): ViewBinding = inflateBinding()

    override fun bindView(binding: ViewBinding) = bindBinding(binding)

    fun notifyChanged(finished: Boolean) {
        data.needNotify = finished
        classifier.callback?.invoke(data)
    }

    /**
     * A bar of [max] steps at [value] under [label]: a move goes to [onChange] (progress, max),
     * which reports an unfinished edit; the bar's release reports a finished one.
     */
    protected fun SeekbarInputView.bind(label: Int, max: Int, value: Int, onChange: (Int, Int) -> Unit) {
        setLabel(context.getString(label))
        this.max = max
        progress = value
        setOnProgressChanged(onChange)
        setOnProgressStopTracking { notifyChanged(true) }
    }

    companion object {
        /**
         * Floats show one decimal (2.5f gives "2.5"), other numbers none (3 gives "3").
         */
        fun format(value: Number): String {
            return if (value is Float || value is Double) "%.1f".format(value) else "%d".format(value.toLong())
        }
    }
}
