/*
 * Stores and reads CustomModule rows of the custom_modules table for CustomModuleDao on a
 * RoomDatabase. The constructor prepares one insertion adapter that binds each module's five
 * fields into an INSERT OR REPLACE statement, and insert runs it inside a transaction. Both reads
 * take a pooled query, run it through DBUtil on the calling thread and turn each row into a
 * CustomModule with read, closing the cursor and releasing the query in finally blocks.
 */
package custommodules;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.invoice.model.organization.metaparams.CustomModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data-access implementation for the custom_modules table. The calls run on the calling
 * thread, which Room requires to be a worker thread.
 */
public final class CustomModuleDao_Impl implements CustomModuleDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CustomModule> __insertionAdapterOfCustomModule;

  public CustomModuleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomModule = new EntityInsertionAdapter<CustomModule>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes SQLite delete any row that clashes on a unique or primary key and
        // insert the new one, so storing a module again overwrites it.
        return "INSERT OR REPLACE INTO `custom_modules` (`module_id`,`api_name`,`plural_name`,`is_active`,`can_show_in_tab_menu`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CustomModule entity) {
        // The id is bound directly, while the two name columns below bind NULL when absent.
        statement.bindString(1, entity.getModule_id());
        if (entity.getApi_name() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getApi_name());
        }
        if (entity.getPlural_name() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPlural_name());
        }
        // Booleans are stored as 1 or 0; read turns them back with a non-zero test.
        statement.bindLong(4, entity.is_active() ? 1L : 0L);
        statement.bindLong(5, entity.getCan_show_in_tab_menu() ? 1L : 0L);
      }
    };
  }

  /** Inserts every module inside one transaction, so either the whole list is written or none. */
  @Override
  public void insert(final List<CustomModule> modules) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the statement once for each module in list order.
      __insertionAdapterOfCustomModule.insert(modules);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CustomModule> getAllCustomModule() {
    // The query is taken from a pool with zero arguments and must be released, which the finally
    // block does even if mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM custom_modules", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table yields an empty list, never null.
      final List<CustomModule> _result = new ArrayList<CustomModule>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(read(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CustomModule getCustomModule(final String apiName) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM custom_modules WHERE api_name = ?", 1);
    _statement.bindString(1, apiName);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first matching row is mapped, so if two rows share an api_name just one comes
      // back; no match gives null.
      return _cursor.moveToFirst() ? read(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** Maps the current row; columns are looked up by name, so a missing one throws. */
  private static CustomModule read(final Cursor _cursor) {
    // Indices are looked up on every call, so in getAllCustomModule each row repeats these five
    // lookups.
    final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
    final int _cursorIndexOfApiName = CursorUtil.getColumnIndexOrThrow(_cursor, "api_name");
    final int _cursorIndexOfPluralName = CursorUtil.getColumnIndexOrThrow(_cursor, "plural_name");
    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
    final int _cursorIndexOfCanShowInTabMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "can_show_in_tab_menu");
    return new CustomModule(
        _cursor.getString(_cursorIndexOfModuleId),
        _cursor.isNull(_cursorIndexOfApiName) ? null : _cursor.getString(_cursorIndexOfApiName),
        _cursor.isNull(_cursorIndexOfPluralName) ? null : _cursor.getString(_cursorIndexOfPluralName),
        _cursor.getInt(_cursorIndexOfIsActive) != 0,
        _cursor.getInt(_cursorIndexOfCanShowInTabMenu) != 0);
  }
}
