package viewcompat

import android.net.Uri
import android.os.Bundle

/** Builds a [ContentInfoWrapper] step by step. */
interface ContentInfoBuilder {
    fun build(): ContentInfoWrapper

    fun setExtras(extras: Bundle?)

    fun setLinkUri(uri: Uri?)

    fun setFlags(flags: Int)
}
