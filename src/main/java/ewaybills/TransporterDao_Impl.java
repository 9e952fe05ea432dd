/*
 * Searches the cached transporters by substring on name or registration id, ordered by name, and
 * maps each row to TransportersDetails. Column indexes are found by name before the loop, and the
 * cursor and statement are freed in finally. For example, searchText "ab" becomes LIKE '%ab%' and
 * matches "Abc Logistics", because SQLite's LIKE ignores case for ASCII letters. An empty
 * searchText gives '%%', which matches every row whose name or registration id is not NULL.
 */
package ewaybills;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.TransportersDetails;
import java.util.ArrayList;
import java.util.List;

/**
 * Room data-access implementation of TransporterDao; it holds the database for the queries the interface
 * declares.
 */
public final class TransporterDao_Impl implements TransporterDao {
  /**
   * The database this class's single query runs on; it is set once in the constructor.
   */
  public final RoomDatabase __db;

  public TransporterDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<TransportersDetails> getFilteredTransporters(final String searchText) {
    // Two placeholders because searchText appears twice in the SQL, once for each OR condition.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Transporters WHERE transporterName LIKE '%' || ? || '%' OR transporterRegistrationID LIKE '%' || ? || '%' ORDER BY transporterName", 2);
    _statement.bindString(1, searchText);
    // The same text goes to position 2 for the registration-id condition.
    _statement.bindString(2, searchText);
    // Room's guard against running this blocking query while a suspending transaction is open on
    // the thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _transporterId = CursorUtil.getColumnIndexOrThrow(_cursor, "transporterID");
      final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "transporterName");
      final int _registrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "transporterRegistrationID");
      final int _organizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      // Presized to the row count; an empty list when nothing matches.
      final List<TransportersDetails> _result = new ArrayList<TransportersDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments follow TransportersDetails' constructor order; NULL columns become null.
        _result.add(new TransportersDetails(
            _cursor.getInt(_id),
            _cursor.isNull(_transporterId) ? null : _cursor.getString(_transporterId),
            _cursor.isNull(_name) ? null : _cursor.getString(_name),
            _cursor.isNull(_registrationId) ? null : _cursor.getString(_registrationId),
            _cursor.isNull(_organizationId) ? null : _cursor.getString(_organizationId)));
      }
      return _result;
    } finally {
      // Closing and releasing in finally frees the cursor and the pooled statement even if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
