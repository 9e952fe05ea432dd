/*
 * Inserts a list of users through the DAO's user insertion adapter inside one database transaction
 * when called, and returns Kotlin's Unit once the insert commits.
 */
package com.zoho.finance.module.task.list.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertUserListCallable implements Callable<Object> {
  public final UserListDao_Impl dao;

  public final List users;

  public InsertUserListCallable(UserListDao_Impl dao, List users) {
    this.dao = dao;
    this.users = users;
  }

  @Override
  @NonNull
  public final Object call() {
    UserListDao_Impl dao = this.dao;
    RoomDatabase database = dao.__db;
    database.beginTransaction();
    try {
      dao.userListInsertionAdapter.insert(this.users);
      // Marking success before endTransaction runs in the finally block is what commits the
      // insert; if insert throws, this line is skipped and the whole batch rolls back.
      database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      database.endTransaction();
    }
  }
}
