/*
 * Holds thirty named reverb presets as parallel arrays, where roomNames[i] labels presets[i].
 * convertParam rescales one raw reverb parameter onto 0 to 10000, chosen by the parameter's index.
 */
package app.audio;

import model.BandRange;
import reverbpresets.ReverbPresetTable;

public abstract class ReverbPresets {
    public static final String[] roomNames;
    static {
        String[] strArr = new String[30];
        strArr[0] = "Default";
        strArr[1] = "Generic";
        strArr[2] = "Padded cell";
        strArr[3] = "Room";
        strArr[4] = "Bath room";
        strArr[5] = "Living room";
        strArr[6] = "Stone room";
        strArr[7] = "Auditorium";
        strArr[8] = "Concert hall";
        strArr[9] = "Cave";
        strArr[10] = "Arena";
        strArr[11] = "Hangar";
        strArr[12] = "Carpeted hallway";
        strArr[13] = "Hallway";
        strArr[14] = "Stone corridor";
        strArr[15] = "Alley";
        strArr[16] = "Forest";
        strArr[17] = "City";
        strArr[18] = "Mountains";
        strArr[19] = "Quarry";
        strArr[20] = "Plain";
        strArr[21] = "Parking lot";
        strArr[22] = "Sewer pipe";
        strArr[23] = "Under water";
        strArr[24] = "Small room";
        strArr[25] = "Medium room";
        strArr[26] = "Large room";
        strArr[27] = "Medium hall";
        strArr[28] = "Large hall";
        strArr[29] = "Plate";
        roomNames = strArr;
    }
    
    public static final BandRange[] presets;
    static {
        BandRange[] bandRangeArr = new BandRange[30];
        bandRangeArr[0] = ReverbPresetTable.DEFAULT;
        bandRangeArr[1] = ReverbPresetTable.GENERIC;
        bandRangeArr[2] = ReverbPresetTable.PADDED_CELL;
        bandRangeArr[3] = ReverbPresetTable.ROOM;
        bandRangeArr[4] = ReverbPresetTable.BATHROOM;
        bandRangeArr[5] = ReverbPresetTable.LIVING_ROOM;
        bandRangeArr[6] = ReverbPresetTable.STONE_ROOM;
        bandRangeArr[7] = ReverbPresetTable.AUDITORIUM;
        bandRangeArr[8] = ReverbPresetTable.CONCERT_HALL;
        bandRangeArr[9] = ReverbPresetTable.CAVE;
        bandRangeArr[10] = ReverbPresetTable.ARENA;
        bandRangeArr[11] = ReverbPresetTable.HANGAR;
        bandRangeArr[12] = ReverbPresetTable.CARPETED_HALLWAY;
        bandRangeArr[13] = ReverbPresetTable.HALLWAY;
        bandRangeArr[14] = ReverbPresetTable.STONE_CORRIDOR;
        bandRangeArr[15] = ReverbPresetTable.ALLEY;
        bandRangeArr[16] = ReverbPresetTable.FOREST;
        bandRangeArr[17] = ReverbPresetTable.CITY;
        bandRangeArr[18] = ReverbPresetTable.MOUNTAINS;
        bandRangeArr[19] = ReverbPresetTable.QUARRY;
        bandRangeArr[20] = ReverbPresetTable.PLAIN;
        bandRangeArr[21] = ReverbPresetTable.PARKING_LOT;
        bandRangeArr[22] = ReverbPresetTable.SEWER_PIPE;
        bandRangeArr[23] = ReverbPresetTable.UNDERWATER;
        bandRangeArr[24] = ReverbPresetTable.SMALL_ROOM;
        bandRangeArr[25] = ReverbPresetTable.MEDIUM_ROOM;
        bandRangeArr[26] = ReverbPresetTable.LARGE_ROOM;
        bandRangeArr[27] = ReverbPresetTable.MEDIUM_HALL;
        bandRangeArr[28] = ReverbPresetTable.LARGE_HALL;
        bandRangeArr[29] = ReverbPresetTable.PLATE;
        presets = bandRangeArr;
    }
    
    /**
     * Each index has its own linear input range that maps onto 0..10000: index 0 uses 100..2000, 1
     * uses 100..7000, 2 and 3 use 0..1000, 4 uses -9000..2000, and 5 and 6 use -9000..0. Inputs
     * outside a range are not clamped, and the float result is truncated toward zero.
     */
    public static int convertParam(short i, short s) {
        if (i == 0) {
            // For example, s = 1050 gives (950 / 1900) * 10000 = 5000.
            return (int) ((((float) (s - 100)) / 1900.0f) * 10000.0f);
        } else if (i == 1) {
            // For example, s = 3550 gives (3450 / 6900) * 10000 = 5000.
            return (int) ((((float) (s - 100)) / 6900.0f) * 10000.0f);
        } else if (i == 2) {
            return (int) ((((float) s) / 1000.0f) * 10000.0f);
        } else if (i == 3) {
            return (int) ((((float) s) / 1000.0f) * 10000.0f);
        } else if (i == 4) {
            // For example, s = -3500 gives (5500 / 11000) * 10000 = 5000, and s = 2000 gives
            // 10000.
            return (int) ((((float) (s + 9000)) / 11000.0f) * 10000.0f);
        } else if (i != 5) {
            if (i != 6) {
                // Any index outside 0 to 6 is rejected.
                throw new IllegalArgumentException();
            }
            return (int) ((((float) (s + 9000)) / 9000.0f) * 10000.0f);
        } else {
            // Index 5 uses the same formula as index 6; s = -4500 gives 5000.
            return (int) ((((float) (s + 9000)) / 9000.0f) * 10000.0f);
        }
    }
}
