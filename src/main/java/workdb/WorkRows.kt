package workdb

import work.Constraints
import work.Data

// Rows of the WorkManager schema that database/SchemaOpenDelegate.kt creates (index 2) and
// database/EntityInsertAdapter.kt inserts (kinds 8 to 14); the fields are the columns.

/** `Dependency`: work_spec_id waits for prerequisite_id. */
class Dependency(val workSpecId: String?, val prerequisiteId: String?)

/** `Preference`: a named number. */
class Preference(val key: String?, val longValue: Long?)

/** `SystemIdInfo`: the system job id of a work spec. */
class SystemIdInfo(val workSpecId: String?, val systemId: Long)

/** `WorkName`: a unique name given to a work spec. */
class WorkName(val name: String?, val workSpecId: String?)

/** `WorkProgress`: the last progress a running work reported. */
class WorkProgress(val workSpecId: String?, val progress: Data?)

/** `WorkTag`: a tag of a work spec. */
class WorkTag(val tag: String?, val workSpecId: String?)

/**
 * `WorkSpec`: one unit of work. [state], [backoffPolicy] and [outOfQuotaPolicy] are 1-based codes
 * (0 for none), converted for the columns by TimeFormatter.stateToInt and EnumIntConverter.
 */
class WorkSpec(
    val id: String?,
    val state: Int,
    val workerClassName: String?,
    val inputMergerClassName: String?,
    val input: Data?,
    val output: Data?,
    val initialDelay: Long,
    val intervalDuration: Long,
    val flexDuration: Long,
    val runAttemptCount: Int,
    val backoffPolicy: Int,
    val backoffDelayDuration: Long,
    val periodStartTime: Long,
    val minimumRetentionDuration: Long,
    val scheduleRequestedAt: Long,
    val runInForeground: Boolean,
    val outOfQuotaPolicy: Int,
    val constraints: Constraints?
)
