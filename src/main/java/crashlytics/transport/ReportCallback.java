/*
 * Completion callback for one report scheduled by ReportSender.send. A transport error fails the
 * task source with that exception. On success with awaitFlush set, it starts a TaskRunnable on a
 * new thread, passing the sender and a latch with a count of one. It then blocks for at most two
 * seconds on that latch before completing the task source with the report.
 */
package crashlytics.transport;

import reports.ExecutorHolder;
import reports.Report;

import app.sidesheet.TaskRunnable;

import tasks.TaskSource;

import transport.TransportCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ReportCallback implements TransportCallback {
    public final ReportSender sender;
    public final TaskSource source;
    /**
     * send sets this only for reports sent within two seconds of the sender's creation.
     */
    public final boolean awaitFlush;
    public final Report report;

    public ReportCallback(ReportSender sender, TaskSource source, boolean awaitFlush, Report report) {
        this.sender = sender;
        this.source = source;
        this.awaitFlush = awaitFlush;
        this.report = report;
    }

    @Override
    public final void onComplete(Exception e) {
        ReportSender sender = this.sender;
        TaskSource source = this.source;
        // On failure, the source is completed at once and no wait happens.
        if (e != null) {
            source.trySetException(e);
            return;
        }
        if (this.awaitFlush) {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(new TaskRunnable(sender, 12, countDownLatch)).start();
            // Wait up to two seconds, restoring the interrupt flag if the wait was interrupted.
            boolean interrupted = false;
            try {
                TimeUnit timeUnit = TimeUnit.SECONDS;
                ExecutorService executorService = ExecutorHolder.executor;
                long timeoutNanos = timeUnit.toNanos(2);
                // A fixed deadline means each retry after an interrupt waits only the time left.
                // Interrupted after 0.5 s, the next await gets about 1.5 s.
                long targetNanos = System.nanoTime() + timeoutNanos;
                long remainingNanos = timeoutNanos;
                while (true) {
                    try {
                        countDownLatch.await(remainingNanos, TimeUnit.NANOSECONDS);
                        // The loop breaks whether the latch reached zero or timed out, since the
                        // result of await is ignored.
                        break;
                    } catch (InterruptedException e2) {
                        remainingNanos = targetNanos - System.nanoTime();
                        interrupted = true;
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
        // Reached after the latch opens or the wait times out, so success is reported even if the
        // latch was never counted down.
        source.trySetResult(this.report);
    }
}
