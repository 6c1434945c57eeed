// Stand-in for com.h6ah4i.android.media.opensl.audiofx.OpenSLHQVisualizer (OpenSLMediaPlayer library,
// not served by any registry). It captures by handing on to android.media.audiofx.Visualizer on the
// context's audio session and passes the byte captures on as floats (see IHQVisualizer).
package com.h6ah4i.android.media.opensl.audiofx;

import android.media.audiofx.Visualizer;

import com.h6ah4i.android.media.audiofx.IHQVisualizer;
import com.h6ah4i.android.media.opensl.OpenSLMediaPlayerContext;

/**
 * Turns the platform's 8-bit captures into floats, so the data carries only byte precision rather
 * than true high-quality float capture. Waveform bytes are unsigned and centred on 128, so 0x00
 * gives -1.0 and 0xFF gives about 0.992. FFT bytes are signed and divided by 128.
 */
public class OpenSLHQVisualizer implements IHQVisualizer {

    public static final int SUCCESS = 0;
    public static final int ERROR = -1;

    private Visualizer platform;

    public OpenSLHQVisualizer(OpenSLMediaPlayerContext context) {
        if (context == null) {
            throw new IllegalArgumentException("The argument 'context' is null");
        }
        try {
            platform = new Visualizer(context.getAudioSessionId());
        } catch (RuntimeException e) {
            throw new UnsupportedOperationException("Visualizer is not supported", e);
        }
    }

    public int[] getCaptureSizeRange() {
        checkState();
        return Visualizer.getCaptureSizeRange();
    }

    public int getMaxCaptureRate() {
        checkState();
        return Visualizer.getMaxCaptureRate();
    }

    public int setCaptureSize(int size) throws IllegalStateException {
        checkState();
        return platform.setCaptureSize(size);
    }

    public int getCaptureSize() throws IllegalStateException {
        checkState();
        return platform.getCaptureSize();
    }

    /** milliHertz, as android.media.audiofx.Visualizer reports it. */
    public int getSamplingRate() throws IllegalStateException {
        checkState();
        return platform.getSamplingRate();
    }

    public int getNumChannels() {
        checkState();
        return 1;
    }

    public int setEnabled(boolean enabled) throws IllegalStateException {
        checkState();
        return platform.setEnabled(enabled);
    }

    public boolean getEnabled() throws IllegalStateException {
        checkState();
        return platform.getEnabled();
    }

    /** rate in milliHertz, as for android.media.audiofx.Visualizer. */
    public int setDataCaptureListener(final OnDataCaptureListener listener, int rate,
                                      boolean waveform, boolean fft) {
        checkState();
        if (listener == null) {
            return platform.setDataCaptureListener(null, rate, false, false);
        }
        final OpenSLHQVisualizer self = this;
        return platform.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
                float[] out = new float[bytes.length];
                for (int i = 0; i < bytes.length; i++) {
                    out[i] = ((bytes[i] & 0xff) - 128) / 128.0f;
                }
                listener.onWaveFormDataCapture(self, out, 1, samplingRate);
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
                float[] out = new float[bytes.length];
                for (int i = 0; i < bytes.length; i++) {
                    out[i] = bytes[i] / 128.0f;
                }
                listener.onFftDataCapture(self, out, 1, samplingRate);
            }
        }, rate, waveform, fft);
    }

    public void release() {
        if (platform != null) {
            platform.release();
            platform = null;
        }
    }

    private void checkState() {
        if (platform == null) {
            throw new IllegalStateException("OpenSLHQVisualizer has already been released");
        }
    }
}
