package app.search3

import androidx.room.CoroutinesRoom
import app.model2.SearchHistoryItem
import database.DatabaseCallable

suspend fun SearchViewModel.saveSearchQuery(query: String) {
  // Throws if the history was never loaded.
  val list = suggestionsLiveData.value!!
  var found = false
  // The last entry that matches the query, if any
  var existing: SearchHistoryItem? = null
  for (item in list) {
    // Exact match, so only a duplicate of the query is replaced.
    if (item.note.orEmpty() == query) {
      found = true
      existing = item
    }
  }
  val dao = searchHistoryDatabase.databaseHolder()
  // Runs whether or not a match was found.
  CoroutinesRoom.execute(
    dao.database,
    true,
    DatabaseCallable(dao, SearchHistoryItem(0, query), 0)
  )
  if (found) {
    val holder = searchHistoryDatabase.databaseHolder()
    // existing is non-null here because found and existing are set together.
    CoroutinesRoom.execute(holder.database, true, DatabaseCallable(holder, existing!!, 1))
  }
  loadingLiveData.value = true
}
