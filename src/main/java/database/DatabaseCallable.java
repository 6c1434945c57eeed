package database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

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

   // Kind 0 inserts the item through the adapter held in __insertionAdapterOfSearchHistoryItem (the
   // search_history INSERT of EntityInsertAdapter kind 0); any other kind removes it by id.
   @Override
   public final Object call() {
      // Each kind runs in its own transaction; setTransactionSuccessful marks it successful before
      // endTransaction ends it, so an exception skips the mark and the work is not committed.
      switch(this.kind) {
      case 0:
         SearchHistoryDao_Impl insertDao = this.dao;
         RoomDatabase insertDb = insertDao.__db;
         insertDb.beginTransaction();

         try {
            insertDao.__insertionAdapterOfSearchHistoryItem.insertEntity(this.item);
            insertDb.setTransactionSuccessful();
         } finally {
            insertDb.endTransaction();
         }

         return Unit.INSTANCE;
      default:
         SearchHistoryDao_Impl removeDao = this.dao;
         RoomDatabase removeDb = removeDao.__db;
         removeDb.beginTransaction();

         try {
            SharedSQLiteStatement removeStatement = removeDao.__preparedStmtOfRemoveSearchHistory;
            SearchHistoryItem searchHistoryEntity = this.item;
            SupportSQLiteStatement statement = removeStatement.acquire();

            try {
               // Binds the item's id to the first placeholder, matching statement 0 in
               // SqlStatement.
               statement.bindLong(1, searchHistoryEntity.getId());
               statement.executeUpdateDelete();
            } finally {
               // The statement is handed back even when execution throws, so it can be used again.
               removeStatement.release(statement);
            }

            removeDb.setTransactionSuccessful();
         } finally {
            removeDb.endTransaction();
         }

         return Unit.INSTANCE;
      }
   }
}
