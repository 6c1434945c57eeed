package com.badlogic.gdx.graphics

import com.badlogic.gdx.files.FileHandle
import java.util.zip.Deflater

// libGDX pixmap classes under the short names the editor's frame capture uses.

typealias k = Pixmap.Format

typealias l_2 = Pixmap

/**
 * Writes a pixmap as PNG (PixmapIO.writePNG), flipped vertically when flipY is set.
 */
object m_2 {
    fun c(file: FileHandle, pixmap: Pixmap, flipY: Boolean) {
        PixmapIO.writePNG(file, pixmap, Deflater.DEFAULT_COMPRESSION, flipY)
    }
}
