package com.zoho.invoice.modules.currency.kotlin.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

/**
 * Room data-access implementation of CurrencyDao; it holds the database for the queries the interface
 * declares.
 */
public final class CurrencyDao_Impl implements CurrencyDao {
  public final RoomDatabase __db;

  public CurrencyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }
}
