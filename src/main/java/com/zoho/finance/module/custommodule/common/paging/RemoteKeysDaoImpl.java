/*
 * Stores and reads paging remote keys in the remote_keys table through Room, one row per repoId.
 * Each operation wraps its database work in a Callable and hands it to CoroutinesRoom.execute,
 * which delivers the result through the Continuation argument. The database, the insertion adapter
 * and the pooled DELETE statement are created once in the constructor and shared by every call.
 */
package com.zoho.finance.module.custommodule.common.paging;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.finance.module.custommodule.database.CustomModuleDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class RemoteKeysDaoImpl implements RemoteKeysDao {
  public final RoomDatabase __db;

  public final RemoteKeyInsertionAdapter __insertionAdapterOfRemoteKey;

  /**
   * Compiled once; each deleteByRepoId call acquires it and must release it again, even when the
   * delete fails.
   */
  public final DeleteRemoteKeyStatement __preparedStmtOfDeleteByRepoId;

  public RemoteKeysDaoImpl(@NonNull final CustomModuleDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteKey = new RemoteKeyInsertionAdapter(__db);
    this.__preparedStmtOfDeleteByRepoId = new DeleteRemoteKeyStatement(__db);
    new ClearRemoteKeysStatement(__db);
  }

  @Override
  public Object insertAll(final List<RemoteKey> keys,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
        // the whole list is stored or none of it; an empty list commits nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRemoteKey.insert(keys);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByRepoId(final String repoId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRepoId.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, repoId);
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded, so deleting a repoId that has no rows is not an
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The outer finally returns the statement even when the delete or the commit throws, so
          // the next call can acquire it.
          __preparedStmtOfDeleteByRepoId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getRemoteKeyByRepoId(final String repoId,
      final Continuation<? super RemoteKey> $completion) {
    final String _sql = "SELECT * FROM remote_keys WHERE repoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, repoId);
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RemoteKey>() {
      @Override
      @Nullable
      public RemoteKey call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if its column is absent, so a table lacking any of these four
          // columns fails here instead of mapping wrong data.
          final int _cursorIndexOfRepoId = CursorUtil.getColumnIndexOrThrow(_cursor, "repoId");
          final int _cursorIndexOfConstant = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleConstant");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final RemoteKey _result;
          // Only the first row is read; with no matching row the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpRepoId;
            if (_cursor.isNull(_cursorIndexOfRepoId)) {
              _tmpRepoId = null;
            } else {
              _tmpRepoId = _cursor.getString(_cursorIndexOfRepoId);
            }
            final String _tmpConstant;
            if (_cursor.isNull(_cursorIndexOfConstant)) {
              _tmpConstant = null;
            } else {
              _tmpConstant = _cursor.getString(_cursorIndexOfConstant);
            }
            final Integer _tmpPrevKey;
            // Checking isNull before getInt keeps a NULL key distinct from 0: a row with prevKey
            // NULL and nextKey 3 yields prevKey null and nextKey 3.
            if (_cursor.isNull(_cursorIndexOfPrevKey)) {
              _tmpPrevKey = null;
            } else {
              _tmpPrevKey = _cursor.getInt(_cursorIndexOfPrevKey);
            }
            final Integer _tmpNextKey;
            if (_cursor.isNull(_cursorIndexOfNextKey)) {
              _tmpNextKey = null;
            } else {
              _tmpNextKey = _cursor.getInt(_cursorIndexOfNextKey);
            }
            // Arguments go repoId, prevKey, nextKey, module constant, which is not the order the
            // columns were read.
            _result = new RemoteKey(_tmpRepoId,_tmpPrevKey,_tmpNextKey,_tmpConstant);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs on success or failure, closing the cursor and returning the query to Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
