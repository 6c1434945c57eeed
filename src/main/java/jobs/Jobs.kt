package jobs

/** The coroutine job under the name that flow.slot.MultiActionFunction (kind 0) imports. */
typealias Job = kotlinx.coroutines.Job

/** The key of the job element in a coroutine context (Job.Key). */
typealias JobKey = kotlinx.coroutines.Job.Key

/** The parent link of a job: [parent] is the job it is a child of (null for a root job). */
class ParentedJob(val parent: Job?)

/**
 * Reads the parent link of jobs. `ChildJobMap.parentHandle.get(job)` gives the job's
 * [ParentedJob], or null when the job is not a child of another job.
 */
object ChildJobMap {
    @JvmField
    val parentHandle = ParentLinks()

    class ParentLinks {
        fun get(job: Any?): ParentedJob? {
            val parent = (job as? Job)?.parent ?: return null
            return ParentedJob(parent)
        }
    }
}
