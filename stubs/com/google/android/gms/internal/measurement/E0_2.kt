// Stand-in for the measurement SDK's string helpers (play-services-measurement is not served here):
// each joins a message and a number, message first.
package com.google.android.gms.internal.measurement

object E0_2 {
    @JvmStatic
    fun i(value: Int, message: String): String = message + value

    @JvmStatic
    fun j(value: Long, message: String): String = message + value
}
