/*
 * Rebuilds a shared in-memory preset list from the saved rows of the PrineNoDatabase table plus a
 * fixed set of built-in presets. loadPresets clears presets, turns each row into an EffectSettings
 * object through a cursor, then appends eleven entries from EffectPresets and finally puts a
 * "Custom" entry at the front. Callers read presets directly, so the list is only as current as
 * the last loadPresets call.
 */
package app.equalizer

import android.content.Context
import app.audio.EffectPresets
import app.audio.EffectSettings
import app.audio.PresetEntry
import app.prineno.PrineNoDatabase

object EqualizerPresetLoader {
    /**
     * Order after loadPresets: "Custom" at index 0, then saved rows from highest id to lowest,
     * then the built-ins; with 3 saved rows it holds 1 + 3 + 11 = 15 entries.
     */
    val presets = ArrayList<PresetEntry>()

    fun loadPresets(context: Context) {
        // Clearing first lets loadPresets run again without duplicating entries.
        presets.clear()
        val db = PrineNoDatabase.getInstance(context)
        val list = ArrayList<PresetEntry>()
        // The DESC sort puts the highest ids first; an empty table makes moveToFirst return false
        // and the loop is skipped.
        val cursor = db.readableDatabase.rawQuery(
            "SELECT * FROM " + db.tableName + " ORDER BY id DESC",
            null
        )
        if (cursor.moveToFirst()) {
            do {
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent,
                // so the table must have every column read below.
                val id = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
                val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                // parseBoolean gives true only for the text "true" in any letter case; null or any
                // other stored text reads as false.
                val loudness = java.lang.Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("is3DEnable")))
                val virtualizer = java.lang.Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("isVirtualizerEnable")))
                val bassBoost = java.lang.Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("isBassboostEnable")))
                val equalizerEnabled = java.lang.Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("isEqualizerEnable")))
                val stereo = java.lang.Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("isLoudnessEnhancerEnable")))
                val bassFreq = cursor.getShort(cursor.getColumnIndexOrThrow("bassboost")).toShort()
                val bassStr = cursor.getShort(cursor.getColumnIndexOrThrow("virtualizer")).toShort()
                val reverbRoom = cursor.getInt(cursor.getColumnIndexOrThrow("loudnessEnhancer"))
                val reverbLevel = cursor.getFloat(cursor.getColumnIndexOrThrow("preAmp"))
                val volume = cursor.getFloat(cursor.getColumnIndexOrThrow("volumeLeft"))
                val balance = cursor.getFloat(cursor.getColumnIndexOrThrow("volumeRight"))
                val reverbPreset = cursor.getShort(cursor.getColumnIndexOrThrow("equalizerPreset")).toShort()
                val reverbDecay = cursor.getShort(cursor.getColumnIndexOrThrow("environmentPreset")).toShort()
                val effectSettings = EffectSettings()
                // Column names and field names differ here, paired as PrineNoDatabase.loadPreset
                // pairs them (is3DEnable is loudnessEnabled, isEqualizerEnable bassBoostEnabled).
                effectSettings.bassBoostEnabled = equalizerEnabled
                effectSettings.equalizerEnabled = bassBoost
                effectSettings.stereoEnabled = stereo
                effectSettings.loudnessEnabled = loudness
                effectSettings.virtualizerEnabled = virtualizer
                effectSettings.bassFrequency = bassFreq
                effectSettings.bassStrength = bassStr
                effectSettings.reverbRoom = reverbRoom
                effectSettings.reverbLevel = reverbLevel
                effectSettings.volume = volume
                effectSettings.balance = balance
                effectSettings.reverbPreset = reverbPreset
                effectSettings.reverbDecay = reverbDecay
                // bandLevels must hold at least ten entries, since eBand1 through eBand10 fill
                // indexes 0 to 9.
                val bands = effectSettings.bandLevels
                bands[0] = cursor.getShort(cursor.getColumnIndexOrThrow("eBand1"))
                bands[1] = cursor.getShort(cursor.getColumnIndexOrThrow("eBand2"))
                bands[2] = cursor.getShort(cursor.getColumnIndexOrThrow("eBand3"))
                bands[3] = cursor.getShort(cursor.getColumnIndexOrThrow("eBand4"))
                bands[4] = cursor.getShort(cursor.getColumnIndexOrThrow("eBand5"))
                bands[5] = cursor.getShort(cursor.getColumnIndexOrThrow("eBand6"))
                bands[6] = cursor.getShort(cursor.getColumnIndexOrThrow("eBand7"))
                bands[7] = cursor.getShort(cursor.getColumnIndexOrThrow("eBand8"))
                bands[8] = cursor.getShort(cursor.getColumnIndexOrThrow("eBand9"))
                bands[9] = cursor.getShort(cursor.getColumnIndexOrThrow("eBand10"))
                // These fields read columns with other names, such as reverbDiffusion from density
                // and reverbDensity from diffusion; a change to either side has to keep these
                // pairs as they stand.
                effectSettings.reverbHighCut = cursor.getShort(cursor.getColumnIndexOrThrow("decayHFRatio"))
                effectSettings.reverbDelay = cursor.getInt(cursor.getColumnIndexOrThrow("decayTime"))
                effectSettings.reverbDiffusion = cursor.getShort(cursor.getColumnIndexOrThrow("density"))
                effectSettings.reverbDensity = cursor.getShort(cursor.getColumnIndexOrThrow("diffusion"))
                effectSettings.reverbLowCut = cursor.getShort(cursor.getColumnIndexOrThrow("reverbLevel"))
                effectSettings.virtualizerStrength = cursor.getShort(cursor.getColumnIndexOrThrow("roomHFLevel"))
                effectSettings.bassCutoff = cursor.getShort(cursor.getColumnIndexOrThrow("roomLevel"))
                // Saved rows pass false as the last argument, while the built-ins and "Custom"
                // pass true.
                list.add(PresetEntry(id, name, effectSettings, false))
            } while (cursor.moveToNext())
        }
        cursor.close()
        // Rows are gathered in a local list and added in one call after the cursor is closed.
        presets.addAll(list)
        // Built-in presets get negative ids from -2 down; -1 is reserved for "Custom"
        for (i in 0 until 11) {
            // EffectPresets.presetNames and presets must each have at least eleven entries; i = 0
            // gives id -2 and i = 10 gives id -12, so no built-in takes -1.
            presets.add(PresetEntry(-(i + 2), EffectPresets.presetNames[i], EffectPresets.presets[i], true))
        }
        // Inserted last at index 0 so it comes before everything; its settings are null, so code
        // reading an entry's settings must allow for this one.
        presets.add(0, PresetEntry(-1, "Custom", null, true))
    }
}
