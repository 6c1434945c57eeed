package P6

import N3.ConsentManager
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.visualizer3.EditProp
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ProcessorNumberRangeBinding
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * The editor of a number within its range (valueType 0, in tenths, or 1, whole numbers): a seek
 * bar from the range's start to its end, with the value beside it.
 */
class NumberRangeProcessor(
    data: EditProp,
    classifier: ConsentManager,
    parent: ViewGroup
) : ProcessorBase(data, classifier, parent) {

    override fun inflateBinding(): ViewBinding =
        ProcessorNumberRangeBinding.inflate(parent.context.layoutInflater, parent, true)

    override fun bindBinding(binding: ViewBinding) {
        binding as ProcessorNumberRangeBinding
        val (min, max) = data.range.map { (it as Number).toFloat() }
        val scale = Ref.FloatRef().apply { element = if (data.type == 0) 10f else 1f }
        val value = data.value as Number
        binding.seekBarNumber.max = ((max - min) * scale.element).roundToInt()
        binding.seekBarNumber.progress = ((value.toFloat() - min) * scale.element).roundToInt()
        binding.tvNumber.text = format(if (data.type == 0) value else value.toInt())
        binding.seekBarNumber.setOnSeekBarChangeListener(RangeSeekListener(min, this, scale, binding))
    }
}
