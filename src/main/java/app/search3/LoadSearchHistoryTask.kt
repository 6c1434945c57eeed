package app.search3

import androidx.room.CoroutinesRoom
import database.SqlStatement
import java.util.concurrent.Callable

/**
 * Clears the whole search history ("DELETE FROM search_history", statement 1 of SqlStatement) in
 * one transaction, then flags the history for a reload.
 */
internal suspend fun SearchViewModel.loadSearchHistory() {
  val dao = searchHistoryDatabase.databaseHolder()
  CoroutinesRoom.execute(
    dao.database,
    true,
    Callable {
      val clearAll = SqlStatement(dao.database, 1)
      val statement = clearAll.acquire()
      dao.database.beginTransaction()
      try {
        statement.executeUpdateDelete()
        dao.database.setTransactionSuccessful()
      } finally {
        dao.database.endTransaction()
        clearAll.release(statement)
      }
    }
  )
  // Set after the write has finished, not before.
  loadingLiveData.value = true
}
