/*
 * Runs the organization's line-item query on the Room database held in __db and turns each cursor
 * row into an EWayBillLineItem. Column positions are looked up by name once, before the loop, so a
 * renamed or missing column throws rather than reading the wrong value. The cursor and the pooled
 * statement are freed in the finally block, whether the mapping finishes or throws.
 */
package ewaybills;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.EWayBillLineItem;
import java.util.ArrayList;
import java.util.List;

/**
 * Room data-access implementation of EWayBillLineItemDao; it holds the database for the queries the interface
 * declares.
 */
public final class EWayBillLineItemDao_Impl implements EWayBillLineItemDao {
  /**
   * The database every query of this class runs on; the constructor sets it once.
   */
  public final RoomDatabase __db;

  public EWayBillLineItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<EWayBillLineItem> getLineItems(final String organizationId) {
    // Takes a pooled statement sized for one bound argument; the finally block hands it back with
    // release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM EWayBillLineItemTable WHERE organizationID = ? ORDER BY id", 1);
    // Position 1 is the only placeholder, and the match is by equality, so only rows of exactly
    // this organization id come back.
    _statement.bindString(1, organizationId);
    // Room's check that this blocking query is not run while a suspending transaction is open on
    // this thread.
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place, not copied first, and has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _lineItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineItemId");
      final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _rateFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "rateFormatted");
      final int _quantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _hsnOrSac = CursorUtil.getColumnIndexOrThrow(_cursor, "hsnOrSac");
      final int _itemTotalFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "itemTotalFormatted");
      final int _organizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      final int _eWayBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "eWayBillId");
      // Presized to the row count; an organization without rows gets an empty list, not null.
      final List<EWayBillLineItem> _result = new ArrayList<EWayBillLineItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments follow EWayBillLineItem's constructor order. Each nullable column becomes null
        // where the row holds SQL NULL, and quantity is read as a boxed Double.
        _result.add(new EWayBillLineItem(
            _cursor.getInt(_id),
            _cursor.isNull(_lineItemId) ? null : _cursor.getString(_lineItemId),
            _cursor.isNull(_name) ? null : _cursor.getString(_name),
            _cursor.isNull(_rateFormatted) ? null : _cursor.getString(_rateFormatted),
            _cursor.isNull(_quantity) ? null : _cursor.getDouble(_quantity),
            _cursor.isNull(_hsnOrSac) ? null : _cursor.getString(_hsnOrSac),
            _cursor.isNull(_itemTotalFormatted) ? null : _cursor.getString(_itemTotalFormatted),
            _cursor.isNull(_organizationId) ? null : _cursor.getString(_organizationId),
            _cursor.isNull(_eWayBillId) ? null : _cursor.getString(_eWayBillId)));
      }
      return _result;
    } finally {
      // Runs on every path, so a column lookup that throws still closes the cursor before the
      // statement is released.
      _cursor.close();
      _statement.release();
    }
  }
}
