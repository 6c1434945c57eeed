package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.net.Uri

/** A Glide data fetcher of any data. */
typealias e_2 = DataFetcher<*>

/**
 * The local Uri fetcher of [kind]: 0 a file descriptor, 1 an input stream, 2 an asset file
 * descriptor, each opened through [contentResolver].
 */
fun a_2(contentResolver: ContentResolver, uri: Uri, kind: Int): e_2 = when (kind) {
    0 -> FileDescriptorLocalUriFetcher(contentResolver, uri)
    1 -> StreamLocalUriFetcher(contentResolver, uri)
    else -> AssetFileDescriptorLocalUriFetcher(contentResolver, uri)
}
