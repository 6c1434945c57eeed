/*
 * Mutable holder for wave size, pps and spectrum scale, with equality and hashing over all three.
 */
package app.visualizer3;

public final class WaveEditValue {
    public float waveSize;
    public int pps;
    public float spectrumScale;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WaveEditValue)) return false;

        WaveEditValue that = (WaveEditValue) o;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f. This
        // matches floatToIntBits in hashCode, so equal objects hash alike.
        if (Float.compare(waveSize, that.waveSize) != 0) return false;
        if (pps != that.pps) return false;
        return Float.compare(spectrumScale, that.spectrumScale) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.floatToIntBits(waveSize);
        result = 31 * result + pps;
        result = 31 * result + Float.floatToIntBits(spectrumScale);
        return result;
    }

    @Override
    public final String toString() {
        return "WaveSizeAndPps(waveSize=" + waveSize + ", pps=" + pps + ", spectrumScale=" + spectrumScale + ")";
    }
}
