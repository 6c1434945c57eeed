package app.playlist

import androidx.lifecycle.MutableLiveData
import app.model2.Song

/**
 * A list of songs that screens observe, which can also be read as the list it holds now (empty
 * before the first value): the add-songs screen observes it, and the playlist sync reads it.
 */
class SongListLiveData : MutableLiveData<List<Song>>(), List<Song> {

    private val current: List<Song>
        get() = value.orEmpty()

    override val size: Int
        get() = current.size

    override fun contains(element: Song): Boolean = current.contains(element)

    override fun containsAll(elements: Collection<Song>): Boolean = current.containsAll(elements)

    override fun get(index: Int): Song = current[index]

    override fun indexOf(element: Song): Int = current.indexOf(element)

    override fun isEmpty(): Boolean = current.isEmpty()

    override fun iterator(): Iterator<Song> = current.iterator()

    override fun lastIndexOf(element: Song): Int = current.lastIndexOf(element)

    override fun listIterator(): ListIterator<Song> = current.listIterator()

    override fun listIterator(index: Int): ListIterator<Song> = current.listIterator(index)

    override fun subList(fromIndex: Int, toIndex: Int): List<Song> = current.subList(fromIndex, toIndex)
}
