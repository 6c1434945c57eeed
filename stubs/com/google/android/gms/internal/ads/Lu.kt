// Stand-in for an internal class of Google Mobile Ads (play-services-ads is not served here) under the
// short name the app's code uses. It has two kinds: kind 12 runs the commands of the measurement
// script sandbox (each command goes to the group registered for it), and the lock that j() hands
// out keeps other processes of the app out of the Firebase installation id files until A().
package com.google.android.gms.internal.ads

import android.content.Context
import com.google.android.gms.internal.measurement.Scope
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.internal.measurement.r_2
import com.google.android.gms.internal.measurement.t
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock

class Lu(val kind: Int, val shared: Boolean) {
    /** Kind 12: the command group of each command name. */
    @JvmField
    var x: MutableMap<Any?, Any?>? = null

    /** Kind 12: the group for the commands no group registered. */
    @JvmField
    var y: t? = null

    private var channel: FileChannel? = null
    private var lock: FileLock? = null

    /** Registers [group] for each of its commands. */
    fun M(group: t) {
        val commands = checkNotNull(x) { "No command map" }
        for (command in group.a) {
            commands[command.name] = group
        }
    }

    /** Evaluates [value] in [scope]: a command call runs, a variable reference reads, others stay. */
    fun K(scope: Scope, value: o_2): o_2 = when (value) {
        is r_2 -> {
            val group = (x?.get(value.name) as t?) ?: checkNotNull(y) { "No fallback group" }
            group.b(value.name, scope, value.args)
        }
        is p_2 -> scope.get(value.name)
        else -> value
    }

    /** Releases the lock that j() took. */
    fun A() {
        try {
            lock?.release()
            channel?.close()
        } catch (e: Exception) {
            android.util.Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        } finally {
            lock = null
            channel = null
        }
    }

    companion object {
        private const val LOCK_FILE = "generatefid.lock"

        /** The lock of the installation id files of this app, or null when it cannot be taken. */
        @JvmStatic
        fun j(context: Context): Lu? {
            var channel: FileChannel? = null
            return try {
                channel = RandomAccessFile(File(context.filesDir, LOCK_FILE), "rw").channel
                val lock = channel.lock()
                Lu(0, false).also {
                    it.channel = channel
                    it.lock = lock
                }
            } catch (e: Exception) {
                android.util.Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                try {
                    channel?.close()
                } catch (ignored: Exception) {
                }
                null
            }
        }
    }
}
