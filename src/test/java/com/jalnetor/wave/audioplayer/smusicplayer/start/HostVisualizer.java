package com.jalnetor.wave.audioplayer.smusicplayer.start;

import android.media.audiofx.Visualizer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowVisualizer;

/**
 * The device's audio visualizer (host's part): Robolectric's answers no capture size range (null)
 * and no capture rate (0), and captures only when a test asks. This one answers as a device does
 * (sizes 128..1024, at most 20 captures a second) and, while enabled with a listener set, hands
 * it a capture at the set rate on the main looper, as a device's capture thread does. The host
 * has no audio output to capture (it decodes no audio and mixes none), so the capture is a mix of
 * seven tones, from 60 Hz to 10 kHz, whose loudness swells and fades with the clock. Registered
 * in robolectric.properties.
 */
@Implements(Visualizer.class)
public class HostVisualizer extends ShadowVisualizer {
    private static final int RATE = 44_100; // Hz
    private static final double[] TONES = {60, 250, 450, 1_000, 3_000, 5_000, 10_000};

    @RealObject private Visualizer visualizer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable capture = this::capture;
    private boolean listening;
    private boolean released;
    private int periodMs = 50;

    public HostVisualizer() {
        setSource(new VisualizerSource() {
            @Override public int getSamplingRate() { return RATE * 1000; }
            @Override public int getWaveForm(byte[] out) { return waveform(out); }
            @Override public int getFft(byte[] out) { return fft(out); }
        });
    }

    @Implementation
    protected static int[] getCaptureSizeRange() {
        return new int[] {128, 1024};
    }

    /** In milliHertz. */
    @Implementation
    protected static int getMaxCaptureRate() {
        return 20_000;
    }

    @Implementation
    @Override
    protected int setDataCaptureListener(Visualizer.OnDataCaptureListener listener, int rate, boolean waveform, boolean fft) {
        int result = super.setDataCaptureListener(listener, rate, waveform, fft);
        listening = listener != null;
        if (rate > 0) periodMs = Math.max(1, 1_000_000 / rate);
        schedule();
        return result;
    }

    @Implementation
    @Override
    protected int native_setEnabled(boolean enabled) {
        int result = super.native_setEnabled(enabled);
        schedule();
        return result;
    }

    @Implementation
    @Override
    protected void native_release() {
        super.native_release();
        released = true;
        handler.removeCallbacks(capture);
    }

    private void schedule() {
        handler.removeCallbacks(capture);
        if (listening && !released) handler.postDelayed(capture, periodMs);
    }

    private void capture() {
        if (!listening || released || !visualizer.getEnabled()) return;
        triggerDataCapture();
        handler.postDelayed(capture, periodMs);
    }

    /** What sounds now: [n] signed samples at 44.1 kHz. */
    private static double[] samples(int n) {
        double[] s = new double[n];
        long position = SystemClock.uptimeMillis();
        for (int k = 0; k < TONES.length; k++) {
            // each tone swells and fades over a few seconds, up to 18 of 128
            double loudness = 9 * (1 + Math.sin(2 * Math.PI * position / 1000.0 * (k + 1) / 4 + k));
            for (int j = 0; j < n; j++) {
                s[j] += loudness * Math.sin(2 * Math.PI * TONES[k] * (position / 1000.0 + (double) j / RATE));
            }
        }
        return s;
    }

    /** 8-bit unsigned samples, 128 for zero. */
    private static int waveform(byte[] out) {
        double[] s = samples(out.length);
        for (int j = 0; j < out.length; j++) out[j] = (byte) (128 + (int) Math.round(s[j]));
        return Visualizer.SUCCESS;
    }

    /** The FFT as a device packs it: Re(0), Re(n/2), then Re(k), Im(k) for k = 1..n/2-1, signed bytes. */
    private static int fft(byte[] out) {
        int n = out.length;
        double[] s = samples(n);
        double[] cos = new double[n];
        double[] sin = new double[n];
        for (int j = 0; j < n; j++) {
            cos[j] = Math.cos(2 * Math.PI * j / n);
            sin[j] = Math.sin(2 * Math.PI * j / n);
        }
        for (int k = 0; k <= n / 2; k++) {
            double re = 0;
            double im = 0;
            for (int j = 0; j < n; j++) {
                int a = (int) ((long) j * k % n);
                re += s[j] * cos[a];
                im -= s[j] * sin[a];
            }
            // a tone of loudness A gives a bin of about 4A
            byte r = clamp(re * 8 / n);
            if (k == 0) out[0] = r;
            else if (k == n / 2) out[1] = r;
            else {
                out[2 * k] = r;
                out[2 * k + 1] = clamp(im * 8 / n);
            }
        }
        return Visualizer.SUCCESS;
    }

    private static byte clamp(double v) {
        return (byte) Math.max(-128, Math.min(127, Math.round(v)));
    }
}
