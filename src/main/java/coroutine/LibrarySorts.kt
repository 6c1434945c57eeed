package coroutine

/**
 * Sorted copy of the folder list by the view model's current filter (see
 * [SortTracksContinuation]); a null list gives an empty one.
 */
@Suppress("UNCHECKED_CAST")
internal fun sortTracks(viewModel: LibraryViewModel, tracks: List<Any?>?): List<Any?> =
    SortTracksContinuation(viewModel, tracks ?: emptyList<Any?>(), null).invokeSuspend(Unit) as List<Any?>

/**
 * Sorted copy of the list by the view model's current filter with the ordering of
 * [SortFilteredTracksContinuation]; a null list gives an empty one.
 */
@Suppress("UNCHECKED_CAST")
internal fun sortFilteredTracks(viewModel: LibraryViewModel, tracks: List<Any?>?): List<Any?> =
    SortFilteredTracksContinuation(viewModel, tracks ?: emptyList<Any?>(), null).invokeSuspend(Unit) as List<Any?>
