package P6

import android.widget.SeekBar
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ProcessorNumberRangeBinding
import kotlin.jvm.internal.Ref
import t6.SimpleSeekBarListener

/**
 * Maps seek bar progress to the numeric value of the edited property.
 */
class RangeSeekListener(
    val startValue: Float,
    val host: AlbumFragment,
    val scale: Ref.FloatRef,
    val binding: ProcessorNumberRangeBinding
) : SimpleSeekBarListener() {
  public override fun onProgressChanged(
      seekBar: SeekBar?,
      progress: Int,
      fromUser: Boolean
  ) {
    val processor: ProcessorBase = host

    val type = processor.data.type
    val value = if (type == 0) {
      // For type 0 progress is divided by scale and offset by startValue, e.g. progress 50, scale
      // 10, start 1 gives 6.0.
      progress.toFloat() / scale.element + startValue
    } else {
      progress.toFloat() + startValue
    }

    val num: Number = if (type == 0) {
      // The stored number is then the mapped value itself, e.g. 6.0.
      value
    } else value.toInt()

    binding.tvNumber.text = AlbumFragment.format(num)

    processor.data.value = num

    // Dragging reports false; the final value is reported with true when the touch ends.
    processor.notifyChanged(false)
  }
  public override fun onStopTrackingTouch(seekBar: SeekBar?) {
    host.notifyChanged(true)
  }
}
