/*
 * Static java.io file helpers: copying bundled assets into a cleared output folder, copying a
 * source file into a subfolder of the app's files directory, deleting trees recursively and
 * writing text files. copyAssets calls deleteRecursively to empty its target before copying.
 * copySpriteFile does its work inside runIO and is a suspend function, so it must be called from a
 * coroutine.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.AssetManager
import android.util.Log
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.runIO
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

@SuppressLint("LogNotTimber")
object FileUtils {
    /**
     * Returns without touching the disk when no paths are given; otherwise any existing contents
     * of the output folder are removed before copying.
     */
    fun copyAssets(assetManager: AssetManager, outputDirPath: String, vararg assetFilePaths: String) {
        if (assetFilePaths.isEmpty()) {
            return
        }

        val outputDir = File(outputDirPath)
        if (!outputDir.exists()) {
            outputDir.mkdirs()
        } else {
            // Old contents are cleared child by child; the following mkdirs does nothing when the
            // folder itself still exists.
            outputDir.listFiles()?.forEach { file ->
                deleteRecursively(file.absolutePath)
            }
            outputDir.mkdirs()
        }

        assetFilePaths.forEach { path ->
            try { // Copy asset file
                assetManager.open(path).use { inputStream ->
                    val outputFile = File(outputDirPath, path.split("/").last())
                    FileOutputStream(outputFile).use { outputStream -> inputStream.copyTo(outputStream) }
                }
            } catch (e: IOException) {
                // A failed asset is logged and skipped; the remaining paths are still copied.
                Log.e("tag", "Failed to copy asset file: $path", e)
            }
        }
    }

    /**
     * Copies sourcePath into filesDir/folderName and returns the new File, or null when the source
     * does not exist; an existing file with the same name is overwritten.
     */
    suspend fun copySpriteFile(
        context: Context,
        sourcePath: String,
        folderName: String,
        outputFileName: String? = null,
        useSourcePathAsName: Boolean = false
    ): File? = runIO {
        val filesDir = File(context.filesDir.absolutePath)
        if (!filesDir.exists()) {
            filesDir.mkdir()
        }
        val imDir = File(filesDir.absolutePath, folderName)
        if (!imDir.exists()) {
            imDir.mkdirs()
        }
        val sourceImFile = File(sourcePath)
        if (!sourceImFile.exists()) {
            return@runIO null
        }
        // Naming order: useSourcePathAsName wins, so /a/b.png becomes _a_b.png; then an explicit
        // name; else sprite_<millis>.<ext>, where a dotless source name "pic" yields the extension
        // pic.
        val outName = when {
            useSourcePathAsName -> sourceImFile.absolutePath.replace("/", "_")
            outputFileName == null -> "sprite_${System.currentTimeMillis()}.${sourceImFile.name.split(".").last()}"
            else -> outputFileName
        }

        val imFile = File(imDir, outName)
        FileInputStream(sourceImFile).use { fis ->
            FileOutputStream(imFile).use { fos -> fis.copyTo(fos) }
        }
        return@runIO imFile
    }

    /**
     * Children are deleted depth-first because File.delete fails on non-empty directories; failed
     * deletes are ignored, since delete returns false rather than throwing.
     */
    fun deleteRecursively(path: String) {
        try {
            val file = File(path)
            if (!file.exists()) return

            if (file.isDirectory) {
                file.listFiles()?.forEach { child ->
                    deleteRecursively(child.absolutePath)
                }
                file.delete()
            } else {
                file.delete()
            }
        } catch (e: IOException) {
        }
    }


    /**
     * Creates the folder if needed and overwrites fileName with the UTF-8 bytes of data; write
     * errors are swallowed, but failing to open the stream throws to the caller.
     */
    fun writeTextFile(dir: String, fileName: String, data: String) {
        val folder = File(dir)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val file = File(folder, fileName)
        val fos = FileOutputStream(file)
        return try {
            fos.write(data.toByteArray())
            fos.flush()
        } catch (ioe: IOException) {
        } finally {
            fos.close()
        }
    }
}
