/*
 * Fragment helpers that show short toasts from a plain string or a string resource, and open a
 * dialog in the child fragment manager.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.common.extension

import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

fun Fragment.toastMsg(msg: String) {
    // requireActivity throws when the fragment is detached, and the catch logs that and skips the
    // toast.
    try {
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Fragment.toastMsg(msg: Int) {
    try {
        Toast.makeText(requireActivity(), getString(msg), Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Fragment.showDialog(dialogFragment: DialogFragment) {
    // The tag is the dialog's simple class name, so dialogs of one class share a tag.
    dialogFragment.show(childFragmentManager, dialogFragment::class.java.simpleName)
}
