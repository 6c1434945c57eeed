package app.model2

import java.io.Serializable

/** One entry of a store theme's "download_config": the value it carries. */
class DownloadConfig(val value: String) : Serializable {
    override fun toString(): String = "DownloadConfig(value=$value)"
}
