/*
 * Maps a User entity onto the USER_LIST table for Room inserts. createQuery supplies an INSERT OR
 * REPLACE statement with ten placeholders. bind fills them in column order from the entity,
 * writing SQL NULL for each optional value that is missing, so a conflicting row replaces the
 * existing one.
 */
package com.zoho.finance.module.task.list.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.User;

public final class UserListInsertionAdapter extends EntityInsertionAdapter<User> {
  public UserListInsertionAdapter(@NonNull final RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `USER_LIST` (`userId`,`organizationId`,`userName`,`email`,`photoUrl`,`rate`,`rateFormatted`,`status`,`statusFormatted`,`isFollower`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final User entity) {
    // User id and organization id are bound with no null check, unlike the eight optional fields
    // after them.
    statement.bindString(1, entity.getUserId());
    statement.bindString(2, entity.getOrganizationId());
    if (entity.getUserName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getUserName());
    }
    if (entity.getEmail() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getEmail());
    }
    if (entity.getPhotoUrl() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getPhotoUrl());
    }
    if (entity.getRate() == null) {
      statement.bindNull(6);
    } else {
      // The rate is stored as a REAL and is unboxed only after the null branch above has ruled out
      // null.
      statement.bindDouble(6, entity.getRate());
    }
    if (entity.getRateFormatted() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getRateFormatted());
    }
    if (entity.getStatus() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getStatus());
    }
    if (entity.getStatusFormatted() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getStatusFormatted());
    }
    // The follower flag binds 1 for true, 0 for false and NULL for null at index 10.
    final Integer _tmp;
    if (entity.isFollower() == null) {
      _tmp = null;
    } else {
      _tmp = entity.isFollower() ? 1 : 0;
    }
    if (_tmp == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, _tmp);
    }
  }
}
