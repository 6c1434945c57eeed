package app.ui.multiselect

import android.net.Uri

/**
 * A song's stored uri text as a [Uri], for the multi-select screen's delete and share actions.
 * Songs listed from the media store always carry their content uri; a song without one gives
 * [Uri.EMPTY], which no permission check grants and no delete matches.
 */
internal fun String?.toUri(): Uri = if (this.isNullOrEmpty()) Uri.EMPTY else Uri.parse(this)
