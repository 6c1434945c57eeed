/*
 * Base for an editor panel that binds one EditProp into views under parent and reports edits
 * through classifier's callback. Subclasses supply createBinding1 and bindView. bindFrame creates
 * the binding on first use and hands it to bindView, launchJob runs and tracks background work,
 * and release cancels that work and detaches the root view.
 */
package P6

import kotlinx.coroutines.Job
import app.visualizer3.EditProp
import N3.ConsentManager
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.launchIO

abstract class FrameBinder(
    val data: EditProp,
    val classifier: ConsentManager,
    val parent: ViewGroup
) {

    lateinit var fragment: Fragment
    val binding: ViewBinding by lazy { createBinding1() }
    /**
     * Every access locks on the list itself, because launchJob adds entries, its coroutines remove
     * them and cancelJobs clears them.
     */
    val jobs: Lazy<MutableList<Job>> = lazy { mutableListOf() }

    fun cancelJobs() {
        synchronized(jobs.value) {
            jobs.value.forEach {
                it.cancel()
            }
            jobs.value.clear()
        }
    }

    fun launchJob(task: suspend () -> Unit) {
        var pendingJob: Job? = null
        // With a null scope nothing is launched or tracked. Otherwise the coroutine reads
        // pendingJob to find its own Job and drops it from jobs once task returns.
        pendingJob = classifier.scope?.launchIO {
            task()
            val list = jobs.value
            val job = pendingJob ?: return@launchIO
            synchronized(list) { list.remove(job) }
        }
        val job = pendingJob ?: return
        synchronized(jobs.value) { jobs.value.add(job) }
    }

    abstract fun createBinding1(): ViewBinding

    /**
     * Binds the prop to the views (making them on first use).
     */
    fun bindFrame() {
        bindView(binding)
    }

    /**
     * Stops the processor's work and takes its views out of the container.
     */
    fun release() {
        cancelJobs()
        parent.removeView(binding.root)
    }

    abstract fun bindView(binding: ViewBinding)

    fun updateSelected(v: Boolean) {
        data.enabled = v
        classifier.callback?.invoke(data)
    }

}
