/*
 * Gives the SQL text for one Room shared statement, picked by the statementId set at construction;
 * SharedSQLiteStatement calls createQuery to compile it. One class covers search history,
 * thumbnail, playlist, song, cross-ref and work table statements.
 */
package database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SqlStatement extends SharedSQLiteStatement {
   /**
    * Fixed per instance, so an instance always yields the same SQL; any id outside 0 to 28,
    * negatives included, falls to the default delete.
    */
   public final int statementId;

   public SqlStatement(RoomDatabase database, int statementId) {
      super(database);
      this.statementId = statementId;
   }

   // Returns the SQL of the statement selected by statementId.
   @Override
   public final String createQuery() {
      // Callers bind each ? by position, e.g. id 14 takes playlistId at index 1 and songId at
      // index 2.
      switch(this.statementId) {
      case 0:
         return "DELETE FROM `search_history` WHERE `id` = ?";
      case 1:
         return "DELETE FROM search_history";
      case 2:
         return "update artist_thumbnail set custom_path = ? where artist_name = ?";
      case 3:
         return "update playList_thumbnail set custom_path = ? where playList_name = ?";
      case 4:
         return "UPDATE playlist SET name = ? WHERE playlistId =?";
      case 5:
         return "UPDATE Playlist SET isPin =?, datePin =? WHERE playlistId =?";
      case 6:
         return "UPDATE Playlist SET imageUrl =? WHERE playlistId =?";
      // Rows whose isDefault is not 0 are kept by this delete.
      case 7:
         return "DELETE FROM Playlist WHERE playlistId =? AND isDefault = 0";
      case 8:
         return "UPDATE Song SET isFavorite =? WHERE songId =? ";
      case 9:
         return "UPDATE Song SET countListen =? WHERE songId =? ";
      case 10:
         return "DELETE FROM Song WHERE songId =?";
      case 11:
         return "UPDATE Song SET thumbUrlRandom =? WHERE songId =? ";
      case 12:
         return "UPDATE Song SET albumArt =? WHERE songId =? ";
      case 13:
         return "UPDATE Song SET artistArt =? WHERE songId =? ";
      case 14:
         return "DELETE FROM PlaylistSongCrossRef WHERE playlistId =? AND songId =? ";
      case 15:
         return "DELETE FROM PlaylistSongCrossRef WHERE songId =?";
      case 16:
         return "DELETE FROM PlaylistSongCrossRef WHERE playlistId =?";
      case 17:
         return "update song_thumbnail set custom_path = ? where song_id = ?";
      case 18:
         return "update album_thumbnail set custom_path = ? where album = ?";
      case 19:
         return "DELETE FROM SystemIdInfo where work_spec_id=?";
      case 20:
         return "DELETE from WorkProgress where work_spec_id=?";
      case 21:
         return "DELETE FROM WorkProgress";
      case 22:
         return "DELETE FROM workspec WHERE id=?";
      case 23:
         return "UPDATE workspec SET output=? WHERE id=?";
      case 24:
         return "UPDATE workspec SET period_start_time=? WHERE id=?";
      case 25:
         // The count is raised inside SQL, so only the id is bound, at index 1.
         return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
      case 26:
         return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
      case 27:
         return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
      // Takes no parameters; rows in state 2, 3 or 5 keep their value.
      case 28:
         return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
      // Removes rows in state 2, 3 or 5 only when no dependency row names them as prerequisite of
      // a work spec outside those states.
      default:
         return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
      }
   }
}
