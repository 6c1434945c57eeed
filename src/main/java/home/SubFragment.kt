package home

import androidx.fragment.app.Fragment

/**
 * A full-screen sub screen of the main screen: MainActivity.showSubFragment puts it over the
 * current one in the sub container, and while it is on top the mini player and the bottom
 * navigation are hidden (MainActivity.updateBottomUiState).
 */
abstract class SubFragment : Fragment()
