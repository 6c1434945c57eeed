/*
 * Matches items by songId; kind 0 assumes every item is a Song, while other kinds skip non-songs.
 */
package app.songlist

import app.model2.Song

class SongMatchPredicate(
    private val song: Song,
    private val kind: Int
) : (Any?) -> Boolean {

    override fun invoke(item: Any?): Boolean {
        return when (kind) {
            0 -> (item as Song).songId == song.songId
            else -> item is Song && item.songId == song.songId
        }
    }

}
