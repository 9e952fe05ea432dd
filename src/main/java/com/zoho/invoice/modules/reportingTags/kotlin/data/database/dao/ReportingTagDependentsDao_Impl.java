package com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

/**
 * Room data-access implementation of ReportingTagDependentsDao; it holds the database for the queries the interface
 * declares.
 */
public final class ReportingTagDependentsDao_Impl implements ReportingTagDependentsDao {
  public final RoomDatabase __db;

  public ReportingTagDependentsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }
}
