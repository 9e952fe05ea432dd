/*
 * getPermission binds the org id into a pooled query and runs it through CoroutinesRoom off the
 * caller's thread. It then turns the first row of the cursor into an EInvoicePermissionEntity, or
 * gives null.
 */
package einvoice.permission;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room data-access implementation for the e_invoice_permission table; the read runs through
 * CoroutinesRoom so callers suspend instead of blocking the calling thread.
 */
public final class EInvoiceDao_Impl implements EInvoiceDao {
  public final RoomDatabase __db;

  public EInvoiceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns the row of orgId, or null when no row matches. The query can be cancelled through
   * the signal.
   */
  @Override
  public Object getPermission(final String orgId,
      final Continuation<? super EInvoicePermissionEntity> $completion) {
    final String _sql = "SELECT * FROM e_invoice_permission WHERE orgId = ?";
    // Takes a query from the pool with room for one argument; the finally block below gives it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1.
    _statement.bindString(_argIndex, orgId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read needs no transaction; the signal lets a cancelled coroutine cancel the
    // query as well.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EInvoicePermissionEntity>() {
      @Override
      @Nullable
      public EInvoicePermissionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking columns up by name makes a missing column throw instead of reading the wrong
          // field.
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfEinvoicePush = CursorUtil.getColumnIndexOrThrow(_cursor, "einvoicePush");
          final int _cursorIndexOfEinvoiceCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "einvoiceCancel");
          final EInvoicePermissionEntity _result;
          // Only the first row is read; any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            // Booleans are stored as INTEGER 0 or 1.
            final boolean _tmpEinvoicePush = _cursor.getInt(_cursorIndexOfEinvoicePush) != 0;
            final boolean _tmpEinvoiceCancel = _cursor.getInt(_cursorIndexOfEinvoiceCancel) != 0;
            _result = new EInvoicePermissionEntity(_tmpOrgId, _tmpEinvoicePush, _tmpEinvoiceCancel);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query goes back to the pool, whether the read succeeds
          // or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
