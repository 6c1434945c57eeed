/*
 * When the task completes, runs UpdateDialogCoroutine in the fragment's lifecycle scope, suspended
 * until the fragment is at least started.
 */
package app.main

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class AppUpdateListener<T>(
    private val fragment: MainFragment
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        fragment.lifecycleScope.launchWhenStarted {
            UpdateDialogCoroutine(task, fragment).invoke()
        }
    }
}
