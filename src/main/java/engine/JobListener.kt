package engine

/** Told when a load job finished with a resource or was cancelled. */
interface JobListener {
    fun onJobComplete(job: LoadJob, resource: Any?)

    fun onJobCancelled(job: LoadJob)
}
