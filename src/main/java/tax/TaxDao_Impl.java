package tax;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

/**
 * Room data-access implementation of TaxDao; it holds the database for the queries the interface
 * declares.
 */
public final class TaxDao_Impl implements TaxDao {
  public final RoomDatabase __db;

  public TaxDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }
}
