/*
 * Writes reporting tags and their options through Room. The constructor builds one insertion
 * adapter per table, each holding its INSERT OR REPLACE statement and the binding of an entity's
 * fields. insertTags and insertTagOptions each run their adapter over the whole list in a
 * transaction of their own.
 */
package com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import reporting.tag.db.ReportingTagEntity;
import reporting.tag.db.ReportingTagOptionEntity;

/**
 * Room data-access implementation for reporting_tag and reporting_tag_option. Each insert runs in
 * one transaction on the calling thread.
 */
public final class ReportingTagDao_Impl implements ReportingTagDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ReportingTagEntity> __insertionAdapterOfReportingTagEntity;

  public final EntityInsertionAdapter<ReportingTagOptionEntity> __insertionAdapterOfReportingTagOptionEntity;

  public ReportingTagDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportingTagEntity = new EntityInsertionAdapter<ReportingTagEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Five placeholders filled by bind in column order; a row that conflicts on a unique key
        // is deleted before the new one is inserted.
        return "INSERT OR REPLACE INTO `reporting_tag` (`organizationID`,`tag_id`,`tag_name`,`is_active`,`is_tag_mandatory`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ReportingTagEntity entity) {
        // Every text column is bound with bindString and no null check, so each of these getters
        // must return a value.
        statement.bindString(1, entity.getOrganizationId());
        statement.bindString(2, entity.getTagId());
        statement.bindString(3, entity.getTagName());
        // Booleans are stored as 1 for true and 0 for false.
        statement.bindLong(4, entity.isActive() ? 1L : 0L);
        statement.bindLong(5, entity.isTagMandatory() ? 1L : 0L);
      }
    };
    this.__insertionAdapterOfReportingTagOptionEntity = new EntityInsertionAdapter<ReportingTagOptionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same pattern for options: five placeholders in column order, with replace on conflict.
        return "INSERT OR REPLACE INTO `reporting_tag_option` (`organizationID`,`tag_id`,`tag_option_id`,`tag_option_name`,`is_active`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ReportingTagOptionEntity entity) {
        statement.bindString(1, entity.getOrganizationId());
        statement.bindString(2, entity.getTagId());
        statement.bindString(3, entity.getTagOptionId());
        statement.bindString(4, entity.getTagOptionName());
        statement.bindLong(5, entity.isActive() ? 1L : 0L);
      }
    };
  }

  @Override
  public void insertTags(final List<ReportingTagEntity> tags) {
    // Throws if called inside a suspending (coroutine) transaction on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // A failure on any row skips setTransactionSuccessful, so endTransaction rolls back the whole
    // list.
    try {
      __insertionAdapterOfReportingTagEntity.insert(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Commits on its own, apart from insertTags, so tags and options written by two calls do not
   * form one unit.
   */
  @Override
  public void insertTagOptions(final List<ReportingTagOptionEntity> options) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReportingTagOptionEntity.insert(options);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
