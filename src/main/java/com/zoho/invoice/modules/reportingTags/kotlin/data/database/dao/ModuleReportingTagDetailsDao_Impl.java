/*
 * Writes module reporting tag detail rows through Room. The constructor builds one insertion
 * adapter holding the INSERT OR REPLACE statement and the code that binds each entity's fields to
 * it. saveEntities then runs that adapter over the whole list inside a single transaction.
 */
package com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import reporting.tag.db.ModuleReportingTagDetailsEntity;

/**
 * Room data-access implementation of ModuleReportingTagDetailsDao: the insert runs in one transaction on the
 * calling thread.
 */
public final class ModuleReportingTagDetailsDao_Impl implements ModuleReportingTagDetailsDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ModuleReportingTagDetailsEntity> __insertionAdapterOfModuleReportingTagDetailsEntity;

  public ModuleReportingTagDetailsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModuleReportingTagDetailsEntity = new EntityInsertionAdapter<ModuleReportingTagDetailsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Seven placeholders, filled by bind below in the order of the column list; REPLACE
        // deletes any row that conflicts on a unique key before the new row goes in.
        return "INSERT OR REPLACE INTO `module_reporting_tag_details` (`custom_id`,`organization_id`,`tag_id`,`module_name`,`type`,`is_location_filter_configured`,`is_tag_mandatory`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ModuleReportingTagDetailsEntity entity) {
        // custom_id, organization_id and is_tag_mandatory are bound without a null check; the
        // three nullable text columns bind SQL NULL when their getter returns null.
        statement.bindLong(1, entity.getCustomID());
        statement.bindString(2, entity.getOrganizationID());
        if (entity.getTagID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTagID());
        }
        if (entity.getModuleName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getModuleName());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getType());
        }
        if (entity.isLocationFiltersConfigured() == null) {
          statement.bindNull(6);
        } else {
          // A Boolean is stored as 1 or 0, and null stays NULL, so this column holds three states.
          statement.bindLong(6, entity.isLocationFiltersConfigured() ? 1L : 0L);
        }
        statement.bindLong(7, entity.isTagMandatory() ? 1L : 0L);
      }
    };
  }

  @Override
  public void saveEntities(final List<ModuleReportingTagDetailsEntity> entities) {
    // A null list returns before any transaction is opened; an empty list opens and commits a
    // transaction that writes nothing.
    if (entities == null) {
      return;
    }
    // Throws if the call is made inside a suspending (coroutine) transaction on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If any row fails, setTransactionSuccessful is skipped and endTransaction rolls back every
    // row of the list, so the list is stored whole or not at all.
    try {
      __insertionAdapterOfModuleReportingTagDetailsEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
