/*
 * Holds fixed reverb settings as public BandRange constants, each built through the private helper
 * p, which clamps two of the levels and narrows most fields to short. The private constructor
 * leaves the class with static members only.
 */
package reverbpresets;

import model.BandRange;

/**
 * The 30 I3DL2 environmental reverb presets (the OpenSL ES SL_I3DL2_ENVIRONMENT_PRESET_* values),
 * each given in the I3DL2 order: room level, room HF level, decay time, decay HF ratio,
 * reflections level, reflections delay, reverb level, reverb delay, diffusion, density.
 */
public final class ReverbPresetTable {
    private static final short MIN = -9000; // the reverb's lowest level, standing for -infinity

    /**
     * Private, so the class cannot be instantiated; callers read the static constants.
     */
    private ReverbPresetTable() {
    }

    /**
     * Takes every argument as int so the table rows can be written as plain literals; the casts
     * and clamps happen in one place below.
     */
    private static BandRange p(int roomLevel, int roomHFLevel, int decayTime, int decayHFRatio,
                               int reflectionsLevel, int reflectionsDelay, int reverbLevel,
                               int reverbDelay, int diffusion, int density) {
        // Reflections level is raised to at least MIN, and reverb level is kept within MIN to
        // 2000, e.g. 2500 becomes 2000, -9500 becomes -9000, and 1700 stays. Decay time and both
        // delays stay int, while the other fields are cast to short without a check, so a value
        // outside the short range would wrap, e.g. 40000 becomes -25536.
        return new BandRange((short) roomLevel, (short) roomHFLevel, decayTime, (short) decayHFRatio,
                (short) Math.max(reflectionsLevel, MIN), reflectionsDelay,
                (short) Math.min(Math.max(reverbLevel, MIN), 2000), reverbDelay,
                (short) diffusion, (short) density);
    }

    /**
     * Room, reflections and reverb levels all sit at MIN, the lowest value the clamps allow, so
     * this row passes through p unchanged.
     */
    public static final BandRange DEFAULT = p(MIN, 0, 1000, 500, MIN, 20, MIN, 40, 1000, 1000);
    public static final BandRange GENERIC = p(-1000, -100, 1490, 830, -2602, 7, 200, 11, 1000, 1000);
    public static final BandRange PADDED_CELL = p(-1000, -6000, 170, 100, -1204, 1, 207, 2, 1000, 1000);
    public static final BandRange ROOM = p(-1000, -454, 400, 830, -1646, 2, 53, 3, 1000, 1000);
    public static final BandRange BATHROOM = p(-1000, -1200, 1490, 540, -370, 7, 1030, 11, 1000, 600);
    public static final BandRange LIVING_ROOM = p(-1000, -6000, 500, 100, -1376, 3, -1104, 4, 1000, 1000);
    public static final BandRange STONE_ROOM = p(-1000, -300, 2310, 640, -711, 12, 83, 17, 1000, 1000);
    public static final BandRange AUDITORIUM = p(-1000, -476, 4320, 590, -789, 20, -289, 30, 1000, 1000);
    public static final BandRange CONCERT_HALL = p(-1000, -500, 3920, 700, -1230, 20, -2, 29, 1000, 1000);
    public static final BandRange CAVE = p(-1000, 0, 2910, 1300, -602, 15, -302, 22, 1000, 1000);
    public static final BandRange ARENA = p(-1000, -698, 7240, 330, -1166, 20, 16, 30, 1000, 1000);
    public static final BandRange HANGAR = p(-1000, -1000, 10050, 230, -602, 20, 198, 30, 1000, 1000);
    public static final BandRange CARPETED_HALLWAY = p(-1000, -4000, 300, 100, -1831, 2, -1630, 30, 1000, 1000);
    public static final BandRange HALLWAY = p(-1000, -300, 1490, 590, -1219, 7, 441, 11, 1000, 1000);
    public static final BandRange STONE_CORRIDOR = p(-1000, -237, 2700, 790, -1214, 13, 395, 20, 1000, 1000);
    public static final BandRange ALLEY = p(-1000, -270, 1490, 860, -1204, 7, -4, 11, 1000, 1000);
    public static final BandRange FOREST = p(-1000, -3300, 1490, 540, -2560, 162, -613, 88, 790, 1000);
    public static final BandRange CITY = p(-1000, -800, 1490, 670, -2273, 7, -2217, 11, 500, 1000);
    public static final BandRange MOUNTAINS = p(-1000, -2500, 1490, 210, -2780, 300, -2014, 100, 270, 1000);
    /**
     * Reflections level is MIN, while the reverb level of 500 is within the clamp range.
     */
    public static final BandRange QUARRY = p(-1000, -1000, 1490, 830, MIN, 61, 500, 25, 1000, 1000);
    public static final BandRange PLAIN = p(-1000, -2000, 1490, 500, -2466, 179, -2514, 100, 210, 1000);
    public static final BandRange PARKING_LOT = p(-1000, 0, 1650, 1500, -1363, 8, -1153, 12, 1000, 1000);
    /**
     * The reflections level of 429 is positive, so Math.max with MIN leaves it as it is.
     */
    public static final BandRange SEWER_PIPE = p(-1000, -1000, 2810, 140, 429, 14, 648, 21, 800, 600);
    /**
     * The reverb level of 1700 is the highest in the table, still under the 2000 cap.
     */
    public static final BandRange UNDERWATER = p(-1000, -4000, 1490, 100, -449, 7, 1700, 11, 1000, 1000);
    public static final BandRange SMALL_ROOM = p(-1000, -600, 1100, 830, -400, 5, 500, 10, 1000, 1000);
    public static final BandRange MEDIUM_ROOM = p(-1000, -600, 1300, 830, -1000, 20, -200, 20, 1000, 1000);
    public static final BandRange LARGE_ROOM = p(-1000, -600, 1500, 830, -1600, 5, -1000, 40, 1000, 1000);
    public static final BandRange MEDIUM_HALL = p(-1000, -600, 1800, 700, -1300, 15, -800, 30, 1000, 1000);
    public static final BandRange LARGE_HALL = p(-1000, -600, 1800, 700, -2000, 30, -1400, 60, 1000, 1000);
    /**
     * Reflections and reverb levels of 0 lie inside both clamps and are kept as given.
     */
    public static final BandRange PLATE = p(-1000, -200, 1300, 900, 0, 2, 0, 10, 1000, 750);
}
