package address;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

/**
 * Room data-access implementation of AddressDao; it holds the database for the queries the interface
 * declares.
 */
public final class AddressDao_Impl implements AddressDao {
  public final RoomDatabase __db;

  public AddressDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }
}
