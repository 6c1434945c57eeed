package database;

import J0.p_2;
import J0.u_2;

import O0.k;

import ha.l_2;

import java.util.concurrent.Callable;

import app.model2.SearchHistoryItem;

public final class DatabaseCallable implements Callable {
   public final SearchHistoryDao_Impl dao;
   public final SearchHistoryItem item;
   public final int kind;


   public DatabaseCallable(SearchHistoryDao_Impl searchHistoryDao, SearchHistoryItem item, int kind) {
      this.kind = kind;
      dao = searchHistoryDao;
      this.item = item;
   }

   // Kind 0 deletes the item through the deletion adapter; any other kind removes it by id.
   @Override
   public final Object call() {
      // Each kind runs in its own transaction; n marks it successful before j ends it, so an
      // exception skips n and the work is not committed.
      switch(this.kind) {
      case 0:
         SearchHistoryDao_Impl deleteDao = this.dao;
         p_2 deleteDb = (p_2) deleteDao.__db;
         deleteDb.c();

         try {
            ((SearchHistoryDeletionAdapter) deleteDao.__deletionAdapterOfSearchHistoryItem).e(this.item);
            deleteDb.n();
         } finally {
            deleteDb.j();
         }

         return l_2.a;
      default:
         SearchHistoryDao_Impl removeDao = this.dao;
         p_2 removeDb = (p_2) removeDao.__db;
         removeDb.c();

         try {
            u_2 removeStatement = (SqlStatement) removeDao.__preparedStmtOfRemoveSearchHistory;
            SearchHistoryItem searchHistoryEntity = this.item;
            k statement = removeStatement.a();

            try {
               // Binds the item's id to the first placeholder, matching statement 0 in
               // SqlStatement.
               statement.t(searchHistoryEntity.id, 1);
               statement.e();
            } finally {
               // The statement is handed back even when execution throws, so it can be used again.
               removeStatement.c(statement);
            }

            removeDb.n();
         } finally {
            removeDb.j();
         }

         return l_2.a;
      }
   }
}
