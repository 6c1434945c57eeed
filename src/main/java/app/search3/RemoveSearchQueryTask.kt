/*
 * Deletes one history item in a Room transaction, then sets loadingLiveData to true.
 */
package app.search3

import androidx.room.CoroutinesRoom
import app.model2.SearchHistoryItem
import database.DatabaseCallable

suspend fun SearchViewModel.removeSearchQuery(query: SearchHistoryItem) {
  val dao = searchHistoryDatabase.databaseHolder()
  CoroutinesRoom.execute(dao.database, true, DatabaseCallable(dao, query, 1))
  // Set only once the delete has returned.
  loadingLiveData.value = true
}
