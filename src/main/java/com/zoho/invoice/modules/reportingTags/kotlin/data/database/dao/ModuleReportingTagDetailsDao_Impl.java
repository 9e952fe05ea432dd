package com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

/**
 * Room data-access implementation of ModuleReportingTagDetailsDao; it holds the database for the queries the interface
 * declares.
 */
public final class ModuleReportingTagDetailsDao_Impl implements ModuleReportingTagDetailsDao {
  public final RoomDatabase __db;

  public ModuleReportingTagDetailsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }
}
