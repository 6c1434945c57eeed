// Stand-in for com.h6ah4i.android.media.audiofx.IEqualizer (OpenSLMediaPlayer library, not served by
// any registry): the equalizer's settings record. Only the members the app uses.
package com.h6ah4i.android.media.audiofx;

public interface IEqualizer {

    /** A snapshot of an equalizer: its current preset (-1 for none), band count and levels (mB). */
    class Settings {
        public short curPreset;
        public short numBands;
        public short[] bandLevels;

        public Settings() {
        }

        public Settings(Settings other) {
            curPreset = other.curPreset;
            numBands = other.numBands;
            bandLevels = (other.bandLevels != null) ? other.bandLevels.clone() : null;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("Equalizer;curPreset=").append(curPreset)
                    .append(";numBands=").append(numBands);
            if (bandLevels != null) {
                for (int i = 0; i < bandLevels.length; i++) {
                    sb.append(";band").append(i + 1).append("Level=").append(bandLevels[i]);
                }
            }
            return sb.toString();
        }
    }
}
