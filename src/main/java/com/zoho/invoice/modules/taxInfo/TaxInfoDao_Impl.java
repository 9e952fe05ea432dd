package com.zoho.invoice.modules.taxInfo;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

/**
 * Room data-access implementation of TaxInfoDao; it holds the database for the queries the interface
 * declares.
 */
public final class TaxInfoDao_Impl implements TaxInfoDao {
  public final RoomDatabase __db;

  public TaxInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }
}
