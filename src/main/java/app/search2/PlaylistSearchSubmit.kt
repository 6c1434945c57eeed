package app.search2

/**
 * Shows [items] (the playlist search results) through the base list, rows and native ad rows
 * (BatchSubmitCoroutine hands them to submitItems); runs on the caller's (main) thread.
 */
internal fun PlaylistSearchFragment.batchSubmitCoroutine(items: ArrayList<*>) {
    BatchSubmitCoroutine(this, items, null).invokeSuspend(Unit)
}
