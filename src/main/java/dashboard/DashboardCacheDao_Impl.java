package dashboard;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

/**
 * Room data-access implementation of DashboardCacheDao; it holds the database for the queries the interface
 * declares.
 */
public final class DashboardCacheDao_Impl implements DashboardCacheDao {
  public final RoomDatabase __db;

  public DashboardCacheDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }
}
