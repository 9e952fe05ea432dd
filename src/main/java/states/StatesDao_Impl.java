package states;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

/**
 * Room data-access implementation of StatesDao; it holds the database for the queries the interface
 * declares.
 */
public final class StatesDao_Impl implements StatesDao {
  public final RoomDatabase __db;

  public StatesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }
}
