package expense;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

/**
 * Room data-access implementation of ExpenseDao; it holds the database for the queries the interface
 * declares.
 */
public final class ExpenseDao_Impl implements ExpenseDao {
  public final RoomDatabase __db;

  public ExpenseDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }
}
