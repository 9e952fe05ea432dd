/*
 * Maps a TaskSearch entity onto the TASK_SEARCH table for Room inserts. createQuery supplies an
 * INSERT OR REPLACE statement with 21 placeholders. bind fills each placeholder from the entity's
 * getters in the same column order, and writes SQL NULL wherever an optional value is absent.
 * Under SQLite's OR REPLACE rule, a row that conflicts with an existing row on a unique constraint
 * replaces that row instead of failing the insert.
 */
package com.zoho.finance.module.task.list.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.user.TaskSearch;

public final class TaskSearchInsertionAdapter extends EntityInsertionAdapter<TaskSearch> {
  public TaskSearchInsertionAdapter(@NonNull final RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // The column order here fixes the 1-based indexes used in bind, so adding or reordering a
    // column means renumbering every bind call after it.
    return "INSERT OR REPLACE INTO `TASK_SEARCH` (`organizationId`,`taskId`,`ownerId`,`ownerName`,`contactId`,`completionPercentage`,`contactName`,`title`,`createdTime`,`createdTimeFormatted`,`dueDate`,`dueDateFormatted`,`isAccountantTask`,`isOverdue`,`parentStatus`,`parentStatusFormatted`,`priority`,`priorityFormatted`,`status`,`statusFormatted`,`colorCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final TaskSearch entity) {
    // Organization id and task id are bound with no null check, unlike every field after them,
    // which is checked first.
    statement.bindString(1, entity.getOrganizationId());
    statement.bindString(2, entity.getTaskId());
    if (entity.getOwnerId() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getOwnerId());
    }
    if (entity.getOwnerName() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getOwnerName());
    }
    if (entity.getContactId() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getContactId());
    }
    if (entity.getCompletionPercentage() == null) {
      statement.bindNull(6);
    } else {
      // Completion percentage is stored as a REAL; the boxed value unboxes to a double here only
      // after the branch above has ruled out null.
      statement.bindDouble(6, entity.getCompletionPercentage());
    }
    if (entity.getContactName() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getContactName());
    }
    if (entity.getTitle() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getTitle());
    }
    if (entity.getCreatedTime() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getCreatedTime());
    }
    if (entity.getCreatedTimeFormatted() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getCreatedTimeFormatted());
    }
    if (entity.getDueDate() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getDueDate());
    }
    if (entity.getDueDateFormatted() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getDueDateFormatted());
    }
    // Nullable Booleans become integers: true binds 1, false binds 0 and null binds NULL, so an
    // accountant task binds 1 at index 13 and an unknown value binds NULL.
    final Integer _tmp;
    if (entity.isAccountantTask() == null) {
      _tmp = null;
    } else {
      _tmp = entity.isAccountantTask() ? 1 : 0;
    }
    if (_tmp == null) {
      statement.bindNull(13);
    } else {
      statement.bindLong(13, _tmp);
    }
    // The overdue flag uses the same three-way mapping at index 14.
    final Integer _tmp_1;
    if (entity.isOverdue() == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = entity.isOverdue() ? 1 : 0;
    }
    if (_tmp_1 == null) {
      statement.bindNull(14);
    } else {
      statement.bindLong(14, _tmp_1);
    }
    if (entity.getParentStatus() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.getParentStatus());
    }
    if (entity.getParentStatusFormatted() == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, entity.getParentStatusFormatted());
    }
    if (entity.getPriority() == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, entity.getPriority());
    }
    if (entity.getPriorityFormatted() == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, entity.getPriorityFormatted());
    }
    if (entity.getStatus() == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, entity.getStatus());
    }
    if (entity.getStatusFormatted() == null) {
      statement.bindNull(20);
    } else {
      statement.bindString(20, entity.getStatusFormatted());
    }
    // Color code fills the last of the 21 placeholders.
    if (entity.getColorCode() == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, entity.getColorCode());
    }
  }
}
