package ewaybills;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

/**
 * Room data-access implementation of EWayBillLineItemDao; it holds the database for the queries the interface
 * declares.
 */
public final class EWayBillLineItemDao_Impl implements EWayBillLineItemDao {
  public final RoomDatabase __db;

  public EWayBillLineItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }
}
