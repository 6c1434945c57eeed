package model;

/**
 * The ten values of an environmental reverb (the "3D" effect), under the names the audio code
 * uses. The seven bands are the ones the 3D screen edits:
 * band0 decay HF ratio (permille, 100..2000), band1 decay time (ms, 100..7000),
 * band2 density (permille, 0..1000), band3 diffusion (permille, 0..1000),
 * band4 reverb level (mB, -9000..2000), band5 room HF level (mB, -9000..0),
 * band6 room level (mB, -9000..0).
 * The other three are kept from presets but not edited: lowBound reflections level (mB),
 * highBound reflections delay (ms), offset reverb delay (ms).
 */
public final class BandRange {
    public short band0;
    public int band1;
    public short band2;
    public short band3;
    public short band4;
    public short band5;
    public short band6;
    public short lowBound;
    public int highBound;
    public int offset;

    public BandRange() {
    }

    public BandRange(short roomLevel, short roomHFLevel, int decayTime, short decayHFRatio,
                     short reflectionsLevel, int reflectionsDelay, short reverbLevel, int reverbDelay,
                     short diffusion, short density) {
        this.band6 = roomLevel;
        this.band5 = roomHFLevel;
        this.band1 = decayTime;
        this.band0 = decayHFRatio;
        this.lowBound = reflectionsLevel;
        this.highBound = reflectionsDelay;
        this.band4 = reverbLevel;
        this.offset = reverbDelay;
        this.band3 = diffusion;
        this.band2 = density;
    }
}
