package app.search3

import androidx.room.CoroutinesRoom
import app.billing.consume.DaoCallable

internal suspend fun SearchViewModel.loadSearchHistory() {
  val dao = searchHistoryDatabase.databaseHolder()
  CoroutinesRoom.execute(
    dao.database,
    true,
    DaoCallable(1, dao)
  )
  // Set after the write has finished, not before.
  loadingLiveData.value = true
}
