package com.zoho.invoice.modules.taxRegistration.kotlin.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

/**
 * Room data-access implementation of TaxRegistrationDao; it holds the database for the queries the interface
 * declares.
 */
public final class TaxRegistrationDao_Impl implements TaxRegistrationDao {
  public final RoomDatabase __db;

  public TaxRegistrationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }
}
