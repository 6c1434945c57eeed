/*
 * Runs one-off migrations when the stored visualizer support version is behind the one hard-coded
 * here, then saves the new version so they do not rerun. Only the second number of each pair is
 * compared.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager

import app.media.PlayerPrefs
import java.io.File

class JalveMexMigration constructor(
    private val pref: PlayerPrefs,
    private val manager: JalveMexManager
) {

    private fun migrateMaxVer_2_3() {
        File(manager.parentInternalPresetDirDownload)
            .takeIf { it.exists() && it.isDirectory }
            ?.listFiles()
            ?.forEach { file ->
                if (file.exists()) {
                    val name = file.nameWithoutExtension
                    // Passes each entry's file name without its extension to
                    // setPresetDownloadState.
                    manager.setPresetDownloadState(name)
                }
            }
    }

    private fun migrateMaxVer_3_4() {
        manager.installSpecificVisualizer("abstract")
    }

    private fun onMaxVersionChange(from: Int, to: Int) {
        // Example: a stored second value of 2 runs step 3, then step 4; steps 5 to 8 have no work.
        for (version in (from + 1)..to) {
            when (version) {
                3 -> migrateMaxVer_2_3()
                4 -> migrateMaxVer_3_4()
            }
        }
    }

    fun updateSupportVersion() {
        val version = pref.visualizerVersionSupport
        // A stored second value of 8 or more skips all migrations.
        if (Pair(1, 8).second > version.second) {
            onMaxVersionChange(version.second, Pair(1, 8).second)
            // Saves the first value as 1 even though it is never compared.
            pref.visualizerVersionSupport = Pair(1, 8)
        }
    }

}
