package t6

import android.widget.SeekBar

/**
 * A seekbar listener whose callbacks do nothing until overridden, so a subclass only writes the
 * ones it needs.
 */
abstract class SimpleSeekBarListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
