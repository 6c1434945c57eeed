package net

import java.io.Closeable
import java.io.InputStream
import java.net.HttpURLConnection

/** An opened HTTP connection: its response code and body, and [close] to disconnect it. */
class HttpConnectionHolder(@JvmField val connection: HttpURLConnection) : Closeable {

    val responseCode: Int
        get() = connection.responseCode

    fun openBody(): InputStream = connection.inputStream

    override fun close() {
        connection.disconnect()
    }
}
