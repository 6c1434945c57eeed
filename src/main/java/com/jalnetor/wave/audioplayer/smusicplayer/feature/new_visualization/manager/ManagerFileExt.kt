package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager

import app.media.PlayerPrefs
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.FileUtils
import java.io.File

/**
 * File and preference helpers the preset manager and its migration call in the form they use.
 */

/** Deletes everything inside the folder at [path] (files and sub-folders), keeping the folder itself. */
internal fun FileUtils.clearDirectory(path: String) {
    File(path).takeIf { it.isDirectory }?.listFiles()?.forEach { it.deleteRecursively() }
}

/** Writes [text] into [dir]/[fileName], creating the folder when it is missing. */
internal fun FileUtils.writeFile(dir: String, fileName: String, text: String) {
    writeTextFile(dir, fileName, text)
}

/** The preset format version range the stored presets were migrated to. */
internal var PlayerPrefs.visualizerVersionSupport: Pair<Int, Int>
    get() = getVisualizerVersionSupport()
    set(value) = setVisualizerVersionSupport(value)
