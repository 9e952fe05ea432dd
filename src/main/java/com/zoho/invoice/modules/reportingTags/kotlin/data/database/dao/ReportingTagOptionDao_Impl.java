package com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

/**
 * Room data-access implementation of ReportingTagOptionDao; it holds the database for the queries the interface
 * declares.
 */
public final class ReportingTagOptionDao_Impl implements ReportingTagOptionDao {
  public final RoomDatabase __db;

  public ReportingTagOptionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }
}
