// Stand-in for com.h6ah4i.android.media.audiofx.IHQVisualizer (OpenSLMediaPlayer library, not served
// by any registry): the capture listener of the HQ visualizer. Only the members the app uses.
package com.h6ah4i.android.media.audiofx;

public interface IHQVisualizer {

    /**
     * Receives captures as floats. Waveform: samples in -1..1. FFT: captureSize floats laid out as
     * android.media.audiofx.Visualizer lays out its bytes (index 2k and 2k+1 hold the real and
     * imaginary part of bin k; 0 and 1 hold DC and Nyquist), scaled to -1..1. samplingRate is in
     * milliHertz.
     */
    interface OnDataCaptureListener {
        void onWaveFormDataCapture(IHQVisualizer visualizer, float[] waveform, int numChannels, int samplingRate);

        void onFftDataCapture(IHQVisualizer visualizer, float[] fft, int numChannels, int samplingRate);
    }
}
