package ewaybills;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

/**
 * Room data-access implementation of TransporterDao; it holds the database for the queries the interface
 * declares.
 */
public final class TransporterDao_Impl implements TransporterDao {
  public final RoomDatabase __db;

  public TransporterDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }
}
