package app.album

/**
 * The observer of an [AlbumFragmentCallback] (the albums tab's live-data callbacks): each new value
 * is handed to the callback, which picks its action by kind; what it returns is dropped, as an
 * observer returns nothing.
 */
internal fun <T> Observer(callback: AlbumFragmentCallback): androidx.lifecycle.Observer<T> =
    androidx.lifecycle.Observer { value -> callback(value) }
