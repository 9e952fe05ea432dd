package expense;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

/**
 * Room data-access implementation of ExpenseDetailsDao; it holds the database for the queries the interface
 * declares.
 */
public final class ExpenseDetailsDao_Impl implements ExpenseDetailsDao {
  public final RoomDatabase __db;

  public ExpenseDetailsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }
}
