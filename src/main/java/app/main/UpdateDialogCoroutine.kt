/*
 * After a successful task, shows AfterUpdateVersionDialog when the stored version code differs
 * from 73, then stores 73.
 */
package app.main

import app.ui10.AfterUpdateVersionDialog
import com.google.android.gms.tasks.Task

class UpdateDialogCoroutine(
    private val task: Task<*>,
    private val owner: MainFragment
) {
    suspend operator fun invoke() {
        if (!task.isSuccessful) return
        // A missing key reads as 73, so the first run shows no dialog.
        if (owner.sharedPref.sharedPref.getInt("version_code_app", 73) != 73) {
            AfterUpdateVersionDialog().showIfNotAdded(owner.childFragmentManager)
        }
        // Writing 73 afterwards limits the dialog to once per change of stored value.
        val editor = owner.sharedPref.sharedPref.edit()
        editor.putInt("version_code_app", 73)
        editor.apply()
    }
}
