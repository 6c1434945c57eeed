package app.album

import androidx.fragment.app.Fragment
import app.ui2.runAfterLayout

/** Runs [action] once the albums tab's view has been laid out (see app.ui2.runAfterLayout). */
fun Fragment.doAfterLayout(action: () -> Any?) = runAfterLayout(action)
