/*
 * A Task whose return value drives rescheduling: -1 means do not run again, and any other value is
 * the delay in nanoseconds before the next run. The function job and the ping job always return
 * -1. The pool job returns the time until the next connection can expire, 0 to run again at once
 * after evicting, or -1 when the pool holds no connections. The secondary constructor builds the
 * pool job.
 */
package app.tasks

import app.connection.RealConnection
import app.http2.Http2Connection
import app.pool.ConnectionPool
import app.util.SocketUtils
import java.io.IOException

/**
 * Runs one of three jobs chosen by [kind]: 0 invokes a [Function0], 1 evicts the longest idle
 * connection of a [ConnectionPool], any other value writes a ping on an [Http2Connection].
 */
class DispatchTask(val kind: Int, val payload: Any, name: String) : Task(name, true) {

    override fun executeTask(): Long {
        return when (kind) {
            0 -> {
                // A payload of the wrong type fails here with ClassCastException.
                val function = payload as Function0<*>
                function.invoke()
                -1L
            }
            1 -> {
                val connectionPool = payload as ConnectionPool
                // One clock reading serves every idle-time calculation and the later re-check.
                val nanoTime = System.nanoTime()
                var longestIdleConnection: RealConnection? = null
                var noOfConnections = 0
                // Starting at Long.MIN_VALUE means the first idle connection always becomes the
                // candidate.
                var idleDurationNs = Long.MIN_VALUE
                var noOfIdleConnections = 0
                for (connection in connectionPool.connections) {
                    // Each connection is locked while its call count and idleAtNs are read.
                    synchronized(connection) {
                        if (connectionPool.activeCallCount(connection, nanoTime) > 0) {
                            noOfConnections++
                        } else {
                            noOfIdleConnections++
                            val idleDurationNs2 = nanoTime - connection.idleAtNs
                            if (idleDurationNs2 > idleDurationNs) {
                                longestIdleConnection = connection
                                idleDurationNs = idleDurationNs2
                            }
                        }
                    }
                }
                val keepAliveDurationNs = connectionPool.keepAliveDurationNs
                // Example: with a 300 s keep-alive, a longest idle time of 100 s and an idle count
                // within the limit, the result is 200 s in nanoseconds. With no idle connections,
                // busy ones give a full keep-alive wait, and an empty pool gives -1.
                if (idleDurationNs < keepAliveDurationNs && noOfIdleConnections <= connectionPool.maxIdleConnections) {
                    if (noOfIdleConnections > 0) {
                        keepAliveDurationNs - idleDurationNs
                    } else {
                        if (noOfConnections <= 0) -1L else keepAliveDurationNs
                    }
                } else {
                    // This branch runs when the longest idle time has reached the keep-alive or
                    // there are more idle connections than maxIdleConnections.
                    val longestIdleConnection2 = longestIdleConnection!!
                    synchronized(longestIdleConnection2) {
                        if (longestIdleConnection2.calls.isEmpty()) {
                            // The sum equals nanoTime only if idleAtNs has not changed since the
                            // scan; if the connection was used in between, 0 makes the task rescan
                            // at once.
                            if (longestIdleConnection2.idleAtNs + idleDurationNs == nanoTime) {
                                longestIdleConnection2.noNewExchanges = true
                                connectionPool.connections.remove(longestIdleConnection2)
                            } else return 0L
                        } else {
                            return 0L
                        }
                    }
                    // The socket is closed outside the lock, after the connection has left the
                    // pool.
                    val socket = longestIdleConnection2.socket!!
                    SocketUtils.closeQuietly(socket)
                    if (connectionPool.connections.isEmpty()) {
                        // Once the pool is empty, the queued cleanup work is cancelled.
                        connectionPool.cleanupQueue.cancelAll()
                    }
                    // Returning 0 asks for an immediate rerun to look for more connections to
                    // evict.
                    0L
                }
            }
            else -> {
                val connection = payload as Http2Connection
                try {
                    connection.writer.ping(2, 0, false)
                } catch (e: IOException) {
                    // A failed ping write fails the whole connection; the task still returns -1
                    // afterwards.
                    connection.failConnection(e)
                }
                -1L
            }
        }
    }

    /**
     * Builds the pool-cleanup job, with kind fixed at 1.
     */
    constructor(
        runnable: ConnectionPool,
        name: String
    ) : this(
            kind = 1, payload =  runnable, name = name
    )
}
