/*
 * Stores audio effect presets in a SQLite table and rebuilds a single preset from one row.
 * getInstance lazily creates one shared helper for the database file and sets the table name it
 * queries. loadPreset opens the readable database, selects the row whose id matches, and copies
 * its flag, level, equalizer band and reverb columns into a new EffectSettings wrapped in a
 * PresetEntry. onCreate defines the table the first time the file is opened, and onUpgrade only
 * logs.
 */
package app.prineno;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.audio.EffectSettings;
import app.audio.PresetEntry;

public final class PrineNoDatabase extends SQLiteOpenHelper {
    /**
     * Shared instance, written only inside the synchronized getInstance; it is null until the
     * first call.
     */
    public static PrineNoDatabase INSTANCE;
    public String tableName;

    /**
     * Synchronized on the class, so two threads calling at once cannot both see null and build two
     * helpers. The context from the first call is the one kept; contexts passed to later calls are
     * ignored once INSTANCE is set.
     */
    public static synchronized PrineNoDatabase getInstance(Context context) {
        PrineNoDatabase prineNoDatabase = INSTANCE;
        if (prineNoDatabase == null) {
            // Version 1 with no cursor factory. tableName is set here, before the instance is
            // published, because loadPreset builds its SQL from it.
            prineNoDatabase = new PrineNoDatabase(context, "SMusicProPrineNoDatabase", null, 1);
            prineNoDatabase.tableName = "tbAudio";
            INSTANCE = prineNoDatabase;
        }
        return prineNoDatabase;
    }

    public final PresetEntry loadPreset(Integer presetId) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        // The id is concatenated into the SQL text. A null presetId yields "id = null", which
        // matches no row, so the method returns null.
        Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM " + this.tableName + " WHERE id = " + presetId, null);
        boolean moveToFirst = rawQuery.moveToFirst();
        PresetEntry presetEntry = null;
        // When no row matches, presetEntry stays null, and that null is returned after the cursor
        // is closed.
        if (moveToFirst) {
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, so
            // every column named here must exist in the schema from onCreate.
            int columnIndex2 = rawQuery.getColumnIndexOrThrow("name");
            int columnIndex3 = rawQuery.getColumnIndexOrThrow("is3DEnable");
            int columnIndex4 = rawQuery.getColumnIndexOrThrow("isVirtualizerEnable");
            int columnIndex5 = rawQuery.getColumnIndexOrThrow("isBassboostEnable");
            int columnIndex6 = rawQuery.getColumnIndexOrThrow("isEqualizerEnable");
            int columnIndex7 = rawQuery.getColumnIndexOrThrow("isLoudnessEnhancerEnable");
            int columnIndex8 = rawQuery.getColumnIndexOrThrow("bassboost");
            int columnIndex9 = rawQuery.getColumnIndexOrThrow("virtualizer");
            int columnIndex10 = rawQuery.getColumnIndexOrThrow("loudnessEnhancer");
            int columnIndex11 = rawQuery.getColumnIndexOrThrow("preAmp");
            int columnIndex12 = rawQuery.getColumnIndexOrThrow("volumeLeft");
            int columnIndex13 = rawQuery.getColumnIndexOrThrow("volumeRight");
            int columnIndex14 = rawQuery.getColumnIndexOrThrow("equalizerPreset");
            int columnIndex15 = rawQuery.getColumnIndexOrThrow("environmentPreset");
            EffectSettings effectSettings = new EffectSettings();
            String string = rawQuery.getString(columnIndex2);
            // Flags are stored as TEXT. Boolean.parseBoolean gives true only for "true" in any
            // letter case, and false for null or any other text such as "1".
            boolean parseBoolean = Boolean.parseBoolean(rawQuery.getString(columnIndex3));
            boolean parseBoolean2 = Boolean.parseBoolean(rawQuery.getString(columnIndex4));
            boolean parseBoolean3 = Boolean.parseBoolean(rawQuery.getString(columnIndex5));
            boolean parseBoolean4 = Boolean.parseBoolean(rawQuery.getString(columnIndex6));
            boolean parseBoolean5 = Boolean.parseBoolean(rawQuery.getString(columnIndex7));
            // getShort narrows the stored INTEGER to 16 bits, so values outside -32768..32767 do
            // not come back as stored.
            short s = rawQuery.getShort(columnIndex8);
            int columnIndex16 = rawQuery.getColumnIndexOrThrow("eBand1");
            short s2 = rawQuery.getShort(columnIndex9);
            int columnIndex17 = rawQuery.getColumnIndexOrThrow("eBand2");
            int columnIndex18 = rawQuery.getColumnIndexOrThrow("eBand3");
            int columnIndex19 = rawQuery.getColumnIndexOrThrow("eBand4");
            int columnIndex20 = rawQuery.getColumnIndexOrThrow("eBand5");
            int columnIndex21 = rawQuery.getColumnIndexOrThrow("eBand6");
            int columnIndex22 = rawQuery.getColumnIndexOrThrow("eBand7");
            int columnIndex23 = rawQuery.getColumnIndexOrThrow("eBand8");
            int columnIndex24 = rawQuery.getColumnIndexOrThrow("eBand9");
            int columnIndex25 = rawQuery.getColumnIndexOrThrow("eBand10");
            int columnIndex26 = rawQuery.getColumnIndexOrThrow("decayHFRatio");
            int columnIndex27 = rawQuery.getColumnIndexOrThrow("decayTime");
            int columnIndex28 = rawQuery.getColumnIndexOrThrow("density");
            int columnIndex29 = rawQuery.getColumnIndexOrThrow("diffusion");
            int i = rawQuery.getInt(columnIndex10);
            int columnIndex30 = rawQuery.getColumnIndexOrThrow("reverbLevel");
            // The REAL columns are read as floats, so preAmp and both volume columns keep their
            // fractional values.
            float f = rawQuery.getFloat(columnIndex11);
            int columnIndex31 = rawQuery.getColumnIndexOrThrow("roomHFLevel");
            float f2 = rawQuery.getFloat(columnIndex12);
            int columnIndex32 = rawQuery.getColumnIndexOrThrow("roomLevel");
            float f3 = rawQuery.getFloat(columnIndex13);
            effectSettings.loudnessEnabled = parseBoolean;
            effectSettings.virtualizerEnabled = parseBoolean2;
            effectSettings.equalizerEnabled = parseBoolean3;
            effectSettings.bassBoostEnabled = parseBoolean4;
            effectSettings.stereoEnabled = parseBoolean5;
            effectSettings.bassFrequency = s;
            effectSettings.bassStrength = s2;
            effectSettings.reverbRoom = i;
            effectSettings.reverbLevel = f;
            effectSettings.volume = f2;
            effectSettings.balance = f3;
            effectSettings.reverbPreset = rawQuery.getShort(columnIndex14);
            effectSettings.reverbDecay = rawQuery.getShort(columnIndex15);
            // The band values are written straight into the array held by effectSettings, so
            // bandLevels must already have at least ten elements or index 9 throws.
            short[] sArr = effectSettings.bandLevels;
            sArr[0] = rawQuery.getShort(columnIndex16);
            sArr[1] = rawQuery.getShort(columnIndex17);
            sArr[2] = rawQuery.getShort(columnIndex18);
            sArr[3] = rawQuery.getShort(columnIndex19);
            sArr[4] = rawQuery.getShort(columnIndex20);
            sArr[5] = rawQuery.getShort(columnIndex21);
            sArr[6] = rawQuery.getShort(columnIndex22);
            sArr[7] = rawQuery.getShort(columnIndex23);
            sArr[8] = rawQuery.getShort(columnIndex24);
            sArr[9] = rawQuery.getShort(columnIndex25);
            effectSettings.reverbHighCut = rawQuery.getShort(columnIndex26);
            // decayTime is the one reverb column read as an int rather than a short.
            effectSettings.reverbDelay = rawQuery.getInt(columnIndex27);
            effectSettings.reverbDiffusion = rawQuery.getShort(columnIndex28);
            effectSettings.reverbDensity = rawQuery.getShort(columnIndex29);
            effectSettings.reverbLowCut = rawQuery.getShort(columnIndex30);
            effectSettings.virtualizerStrength = rawQuery.getShort(columnIndex31);
            effectSettings.bassCutoff = rawQuery.getShort(columnIndex32);
            // The entry keeps the caller's id and the row's name; the last argument is false for
            // every preset loaded here.
            presetEntry = new PresetEntry(presetId, string, effectSettings, false);
        }
        // The close sits after the if, so the cursor is released whether or not a row was found.
        rawQuery.close();
        return presetEntry;
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        // Runs once, when the database file is first created, not on every open.
        Log.d("presetdatabase", "oncreate");
        // The table name is written literally here and must match the "tbAudio" value that
        // getInstance gives to tableName. Flags are TEXT and are read back with parseBoolean;
        // presets and levels are INTEGER, and preAmp and the two volumes are REAL.
        sQLiteDatabase.execSQL("CREATE TABLE tbAudio ( id INTEGER PRIMARY KEY, name TEXT,is3DEnable TEXT,isBassboostEnable TEXT,isEqualizerEnable TEXT,isVirtualizerEnable TEXT,isLoudnessEnhancerEnable TEXT,equalizerPreset INTEGER,environmentPreset INTEGER,bassboost INTEGER,virtualizer INTEGER,loudnessEnhancer INTEGER,preAmp REAL,volumeLeft REAL,volumeRight REAL,eBand1 INTEGER,eBand2 INTEGER,eBand3 INTEGER,eBand4 INTEGER,eBand5 INTEGER,eBand6 INTEGER,eBand7 INTEGER,eBand8 INTEGER,eBand9 INTEGER,eBand10 INTEGER,decayHFRatio INTEGER,decayTime INTEGER,diffusion INTEGER,density INTEGER,reverbLevel INTEGER,roomHFLevel INTEGER,roomLevel INTEGER); ");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        // Logs the old and new version numbers and changes nothing in the schema.
        Log.d("presetdatabase", "onUpgrade" + i + " " + i2);
    }

    public PrineNoDatabase(Context context, String str, SQLiteDatabase.CursorFactory cursorFactory, int i) {
        super(context, str, cursorFactory, i);
    }
}
