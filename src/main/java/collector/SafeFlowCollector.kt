package collector

import kotlinx.coroutines.Job

/**
 * A job that only runs a flow's collector inside a scope of its own (a scope coroutine).
 * flow.slot.MultiActionFunction (kind 0) walks past such jobs to the job that really emits,
 * when it checks that a flow is collected in the coroutine that emits it.
 */
interface SafeFlowCollector : Job
