package chartofaccounts;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

/**
 * Room data-access implementation of ChartOfAccountsDao; it holds the database for the queries the interface
 * declares.
 */
public final class ChartOfAccountsDao_Impl implements ChartOfAccountsDao {
  public final RoomDatabase __db;

  public ChartOfAccountsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }
}
