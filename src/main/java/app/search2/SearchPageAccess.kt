package app.search2

import app.search.SearchFragment

/*
 * What the folder and playlist search tabs reach on their base: the search screen that holds
 * them, and the follow-up actions their option menus start.
 */

/** The search screen that holds this tab (its parent fragment); throws when the tab is detached. */
internal val BaseSearchFragment<*>.fragmentSearch: SearchFragment
    get() = parentFragmentLazy.value as SearchFragment

/**
 * Runs a follow-up of an option (e.g. opening the add-to-playlist sheet) while the tab is still
 * attached; a tab that was removed meanwhile drops it, as its fragment manager is gone.
 */
internal fun BaseSearchFragment<*>.dispatchAction(action: () -> Any?) {
    if (isAdded && !isStateSaved) {
        action()
    }
}
