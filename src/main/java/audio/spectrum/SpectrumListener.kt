package audio.spectrum

import com.h6ah4i.android.media.audiofx.IHQVisualizer
import com.h6ah4i.android.media.opensl.audiofx.OpenSLHQVisualizer

/** A visualizer capture listener that turns each FFT capture into a spectrum update; wave forms are not used. */
interface SpectrumListener : IHQVisualizer.OnDataCaptureListener {
    fun updateSpectrum(visualizer: OpenSLHQVisualizer, intensities: FloatArray, rate: Int)

    override fun onFftDataCapture(visualizer: IHQVisualizer, fft: FloatArray, numChannels: Int, samplingRate: Int) {
        updateSpectrum(visualizer as OpenSLHQVisualizer, fft, samplingRate)
    }

    override fun onWaveFormDataCapture(visualizer: IHQVisualizer, waveform: FloatArray, numChannels: Int, samplingRate: Int) {}
}
