package logging

import android.os.Build

/** Log tags of the transport runtime. */
object LogTags {
    private const val PREFIX = "TRuntime."
    private const val MAX_TAG_LENGTH = 23

    /** "TRuntime." and [name], cut to the 23 characters older Android versions allow. */
    @JvmStatic
    fun tagFor(name: String): String {
        val tag = PREFIX + name
        return if (Build.VERSION.SDK_INT < 26 && tag.length > MAX_TAG_LENGTH) tag.substring(0, MAX_TAG_LENGTH) else tag
    }
}
