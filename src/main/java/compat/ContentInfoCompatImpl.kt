package compat

import android.view.ContentInfo
import androidx.core.view.ContentInfoCompat

/** A platform [ContentInfo] (API 31+) held for the compat wrapper. */
class ContentInfoCompatImpl(@JvmField val info: ContentInfo) {

    fun unwrap(): ContentInfo = info

    fun toContentInfoCompat(): ContentInfoCompat = ContentInfoCompat.toContentInfoCompat(info)

    override fun toString(): String = "ContentInfoCompat{$info}"
}
