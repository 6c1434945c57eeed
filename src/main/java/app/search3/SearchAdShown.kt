package app.search3

/**
 * The shared "ad shown" flag of the search pages (app.search2.BaseSearchFragment sets it when its
 * ad was shown, so sibling pages see it); reads and writes go to the view model's own flag.
 */
var SearchViewModel.adShown: Boolean
    get() = isAdShown()
    set(value) {
        markAdShown(value)
    }
