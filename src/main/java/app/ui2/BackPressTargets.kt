package app.ui2

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.onboarding.OnboardingFragment
import app.sort.dialog.SongInfoFragment

/*
 * What the back-press router ([BackPressHandler]) calls on its targets under short names.
 */

/** The onboarding page shown now (0 is the first). */
internal fun OnboardingFragment.currentPage(): Int = getCurrentPage()

/** Back on the song info sheet with its edit panel closed: closes the sheet. */
internal fun SongInfoFragment.handleBack() = dismissSafely()

/** Shows the dialog in [manager] under [tag], unless the state is already saved. */
internal fun DialogFragment.showDialog(manager: FragmentManager, tag: String?) {
    if (manager.isStateSaved) return
    show(manager, tag)
}
