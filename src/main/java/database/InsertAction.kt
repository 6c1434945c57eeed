package database

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.database.PlaylistSongDao
import app.model2.SearchHistoryItem
import java.util.concurrent.Callable

/**
 * A DAO call run by CoroutinesRoom.execute. With a RoomSQLiteQuery as [arg] it reads the
 * search_history rows the query selects (owner: SearchHistoryDao_Impl) and returns them as a
 * List of SearchHistoryItem; otherwise it inserts [arg] with the insert adapter of [kind]
 * (EntityInsertAdapter numbering, 5 = Playlist; owner: PlaylistSongDao) in one transaction.
 */
class InsertAction<T>(
    private val owner: Any,
    private val kind: Int,
    private val arg: Any?
) : Callable<T> {

    @Suppress("UNCHECKED_CAST")
    override fun call(): T {
        val selection = arg
        if (selection is RoomSQLiteQuery) {
            return readSearchHistory((owner as SearchHistoryDao_Impl), selection) as T
        }
        val dao = owner as PlaylistSongDao
        dao.database.beginTransaction()
        try {
            dao.insertAdapter(kind).insertEntity(arg!!)
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
        return Unit as T
    }

    private fun readSearchHistory(dao: SearchHistoryDao_Impl, selection: RoomSQLiteQuery): List<SearchHistoryItem> {
        val cursor = query(dao.database, selection, false, null)
        try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val keySearchIndex = getColumnIndexOrThrow(cursor, "keySearch")
            val list = ArrayList<SearchHistoryItem>(cursor.count)
            while (cursor.moveToNext()) {
                val keySearch = if (cursor.isNull(keySearchIndex)) null else cursor.getString(keySearchIndex)
                list.add(SearchHistoryItem(cursor.getLong(idIndex), keySearch))
            }
            return list
        } finally {
            cursor.close()
            selection.release()
        }
    }
}
