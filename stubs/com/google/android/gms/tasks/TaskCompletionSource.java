// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (play-services-tasks, not served here).
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public TaskCompletionSource() {}

    public Task<TResult> getTask() { return task; }

    public void setResult(TResult result) {
        if (!task.finish(result, null, false)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetResult(TResult result) { return task.finish(result, null, false); }

    /**
     * Null is accepted here and completes the task successfully; the library rejects null.
     */
    public void setException(Exception e) {
        if (!task.finish(null, e, false)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetException(Exception e) { return task.finish(null, e, false); }

    public boolean trySetCanceled() { return task.finish(null, null, true); }
}
