/*
 * Sends crash reports through a TransportImpl and owns a single-worker executor whose bounded
 * queue holds queueLimit tasks. Each send logs at debug level, then wraps the report data in a
 * highest-priority TransportEvent. It schedules that event with a ReportCallback that completes
 * the caller's task source. Reports sent in the first two seconds after construction ask the
 * callback to wait. updateLevel keeps a 0–100 level that tracks queue fullness over time.
 */
package crashlytics.transport;

import transport.Priority;
import transport.TransportEvent;

import runtime.TransportImpl;

import tasks.TaskSource;

import reports.Report;

import settings.ReportConfig;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.internal.measurement.O1_2;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ReportSender {
    public final TransportImpl transport;
    public final O1_2 tracker;
    public final ThreadPoolExecutor executor;
    /**
     * Also sets the queue capacity once truncated to int, so 2.9 gives a capacity of 2.
     */
    public final double queueLimit;
    public final double base;
    /**
     * The length of one level step in milliseconds. config.stepSeconds must be positive, because
     * updateLevel divides by it.
     */
    public final long stepMillis;
    /**
     * The elapsedRealtime at construction, which send compares against to set awaitFlush.
     */
    public final long createdAt;
    public final int capacity;
    public final ArrayBlockingQueue queue;
    /**
     * Kept between 0 and 100 and starts at 0.
     */
    public int level;
    /**
     * 0 means timing has not started, and the first updateLevel call sets it to now.
     */
    public long lastStepTime;

    public ReportSender(TransportImpl transport, ReportConfig config, O1_2 tracker) {
        double limit = config.queueLimit;
        long stepMillis = config.stepSeconds * 1000L;
        this.queueLimit = limit;
        this.base = config.base;
        this.stepMillis = stepMillis;
        this.transport = transport;
        this.tracker = tracker;
        this.createdAt = SystemClock.elapsedRealtime();
        int capacity = (int) limit;
        this.capacity = capacity;
        ArrayBlockingQueue arrayBlockingQueue = new ArrayBlockingQueue(capacity);
        this.queue = arrayBlockingQueue;
        // With one core thread, one maximum thread and this queue, tasks run one at a time in
        // order. A submission arriving while the worker is busy and the queue is full is rejected
        // by the default policy.
        this.executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, arrayBlockingQueue);
        this.level = 0;
        this.lastStepTime = 0L;
    }

    // Raises the level while the queue is full and lowers it otherwise, one step per elapsed interval.
    public final int updateLevel() {
        int newLevel;
        // The first call starts timing from now, so it yields zero steps.
        if (this.lastStepTime == 0) {
            this.lastStepTime = System.currentTimeMillis();
        }
        // Counts whole steps since the last change: with stepMillis 60000 and 150 s elapsed, steps
        // is 2.
        int steps = (int) ((System.currentTimeMillis() - this.lastStepTime) / this.stepMillis);
        // A full queue raises the level by steps, capped at 100, and any other size lowers it,
        // floored at 0. Level 99 plus 2 steps on a full queue gives 100.
        if (this.queue.size() == this.capacity) {
            newLevel = Math.min(100, this.level + steps);
        } else {
            newLevel = Math.max(0, this.level - steps);
        }
        // The clock resets only when the level moves, so time shorter than one step keeps adding
        // up across calls.
        if (this.level != newLevel) {
            this.level = newLevel;
            this.lastStepTime = System.currentTimeMillis();
        }
        return newLevel;
    }

    public final void send(Report report, TaskSource taskCompletionSource) {
        String message;
        ReportCallback callback;
        message = "Sending report through Google DataTransport: " + report.reportId;
        // 3 is Log.DEBUG, so the message is logged only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // True only within 2000 ms of construction, measured on the same elapsedRealtime clock as
        // createdAt.
        boolean awaitFlush = SystemClock.elapsedRealtime() - this.createdAt < 2000;
        TransportEvent event = new TransportEvent(report.data, Priority.HIGHEST);
        callback = new ReportCallback(this, taskCompletionSource, awaitFlush, report);
        this.transport.schedule(event, callback);
    }
}
