package ewaybills;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

/**
 * Room data-access implementation of SpinnerDao; it holds the database for the queries the interface
 * declares.
 */
public final class SpinnerDao_Impl implements SpinnerDao {
  public final RoomDatabase __db;

  public SpinnerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }
}
