package P6

import N3.ConsentManager
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.visualizer3.EditProp
import app.visualizer3.WaveEditValue
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ProcessorSpectrumSizeBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.BaseVisualizer
import kotlin.math.roundToInt

/**
 * The editor of a wave's size (valueType 9, a WaveEditValue): the wave size, its smoothness (pps)
 * and the spectrum scale, shown in tenths.
 */
class SpectrumSizeProcessor(
    data: EditProp,
    classifier: ConsentManager,
    parent: ViewGroup
) : ProcessorBase(data, classifier, parent) {

    override fun inflateBinding(): ViewBinding =
        ProcessorSpectrumSizeBinding.inflate(parent.context.layoutInflater, parent, true)

    override fun bindBinding(binding: ViewBinding) {
        binding as ProcessorSpectrumSizeBinding
        val wave = data.value as WaveEditValue
        binding.seekbarWaveSize.bind(R.string.size_of_the_wave, BaseVisualizer.MAX_WAVE_SIZE, wave.waveSize.roundToInt(), moved {
            wave.waveSize = it.toFloat()
        })
        binding.seekbarPps.bind(R.string.smooth_level, BaseVisualizer.MAX_PPS, wave.pps, moved { wave.pps = it })
        binding.seekbarSpectrumScale.bind(R.string.spectrum_scale, 500, (wave.spectrumScale * 10).roundToInt(), moved {
            wave.spectrumScale = it / 10f
        })
        binding.seekbarSpectrumScale.setOnCreateTextPercent { progress, _ -> format(progress / 10f) }
    }

    /** A bar's move: the progress is written into the value, an unfinished edit. */
    private fun moved(write: (Int) -> Unit): (Int, Int) -> Unit = { progress, _ ->
        write(progress)
        notifyChanged(false)
    }
}
