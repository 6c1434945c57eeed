/*
 * Reads every search_history row through Room outside a transaction, with a CancellationSignal,
 * and sets suggestionsLiveData to them in reverse order, so the row returned last is listed first.
 */
package app.search3

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.model2.SearchHistoryItem
import database.InsertAction

suspend fun SearchViewModel.reloadSearchHistory() {
  val dao = searchHistoryDatabase.databaseHolder()
  val query = RoomSQLiteQuery.acquire("SELECT * FROM search_history", 0)
  val signal = CancellationSignal()
  val result = CoroutinesRoom.execute(
    dao.database,
    false,
    signal,
    InsertAction<List<SearchHistoryItem>>(
      dao,
      0,
      query
    )
  )
  // Entries are shown in reverse of their stored order
  val list = ArrayList(result)
  list.reverse()
  suggestionsLiveData.value = list
}
