package com.jalnetor.wave.audioplayer.smusicplayer.common.extension

import java.io.File

import sa.k

/**
 * Creates the parent directories first, so createNewFile does not fail on a missing parent. An
 * existing file is left untouched.
 */
fun File.createIfNotExist() {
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

fun File.findByName(name: String): File? = listFiles()?.find { k.f(it) == name }

fun File.findByExtension(extension: String): File? = listFiles()?.find { k.e(it) == extension }
