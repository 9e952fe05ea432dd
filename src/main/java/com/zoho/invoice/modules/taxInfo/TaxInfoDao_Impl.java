/*
 * Runs TaxInfoDao's two writes against the Room database. saveTaxInfoList binds each TaxInfo into
 * an INSERT OR REPLACE statement through the insertion adapter, and deleteAll runs a shared,
 * reusable DELETE statement. Before touching the database, both assert that no suspending
 * transaction is open. Each wraps its work in a transaction that commits only when
 * setTransactionSuccessful is reached.
 */
package com.zoho.invoice.modules.taxInfo;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * Room data-access implementation of TaxInfoDao: each call runs in one transaction on the calling thread.
 */
public final class TaxInfoDao_Impl implements TaxInfoDao {
  public final RoomDatabase __db;

  /**
   * Holds the compiled insert statement and calls bind once for each entity it inserts.
   */
  public final EntityInsertionAdapter<TaxInfo> __insertionAdapterOfTaxInfo;

  /**
   * acquire hands out the compiled DELETE statement, and release must give it back after each use.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TaxInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaxInfo = new EntityInsertionAdapter<TaxInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order fixes bind indexes 1 to 5 in bind below; a row whose tax_info_id
        // already exists is replaced.
        return "INSERT OR REPLACE INTO `tax_info` (`tax_info_id`,`tax_registration_no`,`trader_name`,`legal_name`,`is_primary`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TaxInfo entity) {
        statement.bindString(1, entity.getTaxInfoId());
        bindNullable(statement, 2, entity.getTaxRegistrationNo());
        bindNullable(statement, 3, entity.getTraderName());
        bindNullable(statement, 4, entity.getLegalName());
        // SQLite has no boolean type, so isPrimary is stored as 1 or 0.
        statement.bindLong(5, entity.isPrimary() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM tax_info";
      }
    };
  }

  /**
   * A null value is bound as SQL NULL; any other value is bound as text.
   */
  private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public void saveTaxInfoList(final List<TaxInfo> taxInfoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction: if any insert throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back the whole list. An empty list commits with no change.
      __insertionAdapterOfTaxInfo.insert(taxInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // This runs even when the delete or the transaction throws, so a later deleteAll can still
      // acquire the statement.
      __preparedStmtOfDeleteAll.release(statement);
    }
  }
}
