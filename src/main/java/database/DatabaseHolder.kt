package database

import android.graphics.Typeface
import androidx.emoji2.text.MetadataRepo
import java.nio.ByteBuffer

/**
 * The emoji metadata that EmojiCompat draws with, built from the emoji [typeface] and the bytes of
 * its font file ([fontData], from metadata.MetadataReader); app.task.TaskRunnable kind 19.
 */
fun DatabaseHolder(typeface: Typeface, fontData: ByteBuffer): MetadataRepo =
    MetadataRepo.create(typeface, fontData)
