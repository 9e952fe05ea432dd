/*
 * Holds the shared SQL statement that deletes every row from the USER_LIST table; Room prepares it
 * once and reuses it on each execution.
 */
package com.zoho.finance.module.task.list.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearUserListStatement extends SharedSQLiteStatement {
  public ClearUserListStatement(@NonNull final RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    final String _query = "DELETE FROM USER_LIST";
    return _query;
  }
}
