/*
 * Writes dependent reporting tag rows through Room. The constructor builds one insertion adapter
 * holding the INSERT OR REPLACE statement and the binding of each entity. saveEntities runs it
 * over the whole list inside a single transaction.
 */
package com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import reporting.tag.db.ReportingTagDependentsEntity;

/**
 * Room data-access implementation of ReportingTagDependentsDao: the insert runs in one transaction on the calling
 * thread.
 */
public final class ReportingTagDependentsDao_Impl implements ReportingTagDependentsDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ReportingTagDependentsEntity> __insertionAdapterOfReportingTagDependentsEntity;

  public ReportingTagDependentsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportingTagDependentsEntity = new EntityInsertionAdapter<ReportingTagDependentsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Three placeholders filled by bind in column order; a conflicting row is replaced.
        return "INSERT OR REPLACE INTO `reporting_tag_dependents` (`organization_id`,`custom_id`,`dependent_tag_id`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ReportingTagDependentsEntity entity) {
        // Both text columns use bindString with no null check, so their getters must return
        // values.
        statement.bindString(1, entity.getOrganizationID());
        statement.bindLong(2, entity.getCustomID());
        statement.bindString(3, entity.getDependentTagID());
      }
    };
  }

  @Override
  public void saveEntities(final List<ReportingTagDependentsEntity> entities) {
    // A null list returns before any transaction is opened.
    if (entities == null) {
      return;
    }
    // Throws if called inside a suspending (coroutine) transaction on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // A failure on any row rolls back the whole list, because setTransactionSuccessful is then
    // never reached.
    try {
      __insertionAdapterOfReportingTagDependentsEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
