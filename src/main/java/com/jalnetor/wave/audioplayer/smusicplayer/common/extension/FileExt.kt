/*
 * Extension helpers that create a file along with its missing parent folders, and look up the
 * first child file by base name or extension.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.common.extension

import java.io.File

fun File.createIfNotExist() {
    // The parent path is taken as the text before the file's name, so "/a/b/c.txt" gives "/a/b/",
    // and folders are created before the file itself.
    if (absolutePath.substringBeforeLast(name).isNotEmpty()) {
        File(absolutePath.substringBeforeLast(name)).also {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
    }
    if (!exists()) {
        createNewFile()
    }
}

/**
 * Same as [File.createIfNotExist], for callers that pass the file as an argument.
 */
@JvmName("createFileIfNotExist")
fun createIfNotExist(file: File) = file.createIfNotExist()

/**
 * listFiles gives null for a non-directory, so the result is null then, and also when no child
 * matches.
 */
fun File.findByName(name: String): File? = listFiles()?.find { it.nameWithoutExtension == name }

fun File.findByExtension(extension: String): File? = listFiles()?.find { it.extension == extension }
