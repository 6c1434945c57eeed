package Y1

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Tasks.forResult under the short name the copied Firebase code calls: a task already done with [result]. */
object e_2 {
    @JvmStatic
    fun f(result: Any?): Task<Any?> = Tasks.forResult(result)
}
