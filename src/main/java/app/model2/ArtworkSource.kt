package app.model2

import android.os.Parcelable

/**
 * A library item that shows artwork (song, album, artist, playlist): screens that load, change or
 * refresh a cover take any of them and tell them apart by type.
 */
interface ArtworkSource : Parcelable
