/*
 * Room-backed access to the chart_of_account_type table: one upsert of many AccountDetails rows
 * and two reads, one by id and one for rows that allow sub-accounts. Each method wraps its work in
 * a Callable passed to CoroutinesRoom.execute, which resumes the given Continuation with the
 * result, so callers suspend instead of blocking. Writes run in a transaction through one
 * EntityUpsertionAdapter. Reads acquire a RoomSQLiteQuery, map cursor columns by name into
 * AccountDetails, and close the cursor and release the statement in finally blocks.
 */
package valravo.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zoho.core.database.CommonRoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import valravo.entity.AccountDetails;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChartOfAccountTypeDaoImpl implements ChartOfAccountTypeDao {
    /**
     * Single database handle shared by the adapters, the transaction calls and every query below.
     */
    public final RoomDatabase database;
    /**
     * Pairs an insertion adapter with an update adapter. Room's upsert tries an insert for each
     * entity and switches to an update when the insert hits a unique-constraint conflict.
     */
    public final EntityUpsertionAdapter<AccountDetails> upsertionAdapter;

    /**
     * Both adapters are built on the same database the DAO queries, so an upsert runs inside the
     * transaction opened in upsertAll.
     */
    public ChartOfAccountTypeDaoImpl(@NonNull CommonRoomDatabase database) {
        this.database = database;
        this.upsertionAdapter = new EntityUpsertionAdapter<>(
                new ChartOfAccountTypeInsertionAdapter(database),
                new ChartOfAccountTypeUpdateAdapter(database)
        );
    }

    /**
     * The true flag asks Room to run the Callable as transactional work. The explicit begin,
     * success and end calls then make the whole list commit together or not at all.
     */
    @Override
    public Object upsertAll(
            List<AccountDetails> accountDetails,
            Continuation<? super Unit> continuation
    ) {
        return CoroutinesRoom.execute(
                this.database,
                true,
                new Callable<Unit>() {
                    @NonNull
                    @Override
                    public Unit call() {
                        database.beginTransaction();
                        try {
                            upsertionAdapter.upsert(accountDetails);
                            // A commit happens only if this line is reached. If upsert throws,
                            // endTransaction in finally rolls back every row written by this call.
                            database.setTransactionSuccessful();
                            // Unit is the Kotlin no-value result that the suspended caller
                            // receives.
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                        }
                    }
                },
                continuation
        );
    }

    @Override
    public Object getById(
            String id,
            Continuation<? super AccountDetails> continuation
    ) {
        // The query has one placeholder, so acquire is asked for one bind argument, and bindString
        // fills position 1, which is one-based.
        String query = "SELECT * FROM chart_of_account_type where id = ?";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
        statement.bindString(1, id);
        // false marks this single read as needing no transaction. The cancellation signal lets
        // coroutine cancellation abort a running query.
        return CoroutinesRoom.execute(
                database,
                false,
                DBUtil.createCancellationSignal(),
                new Callable<AccountDetails>() {
                    @NonNull
                    @Override
                    public AccountDetails call() {
                        Cursor cursor = DBUtil.query(database, statement, false, null);

                        try {
                            // Column indexes are resolved by name before any row is read, so
                            // column order in the table does not matter. A missing column throws
                            // instead of returning -1.
                            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "account_group");
                            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "account_group_formatted");
                            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "can_enable_in_ze");
                            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "is_sub_account_allowed");
                            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "account_type");
                            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "account_type_formatted");

                            // result stays null when no row matches, so the caller receives null
                            // for an unknown id. If several rows share the id, only the first is
                            // read.
                            AccountDetails result = null;
                            if (cursor.moveToFirst()) {
                                // id is read directly, while each of the text columns below goes
                                // through isNull first so that SQL NULL becomes Java null.
                                String id_ = cursor.getString(columnIndexOrThrow);
                                String accountGroup;
                                if (cursor.isNull(columnIndexOrThrow1)) {
                                    accountGroup = null;
                                } else {
                                    accountGroup = cursor.getString(columnIndexOrThrow1);
                                }

                                String accountGroupFormatted;
                                if (cursor.isNull(columnIndexOrThrow2)) {
                                    accountGroupFormatted = null;
                                } else {
                                    accountGroupFormatted = cursor.getString(columnIndexOrThrow2);
                                }

                                // Booleans are stored as integers: 0 reads as false and any other
                                // value, such as 1 or -1, reads as true.
                                boolean canEnableInZe = cursor.getInt(columnIndexOrThrow3) != 0;
                                boolean isSubAccountAllowed = cursor.getInt(columnIndexOrThrow4) != 0;

                                String text;
                                if (cursor.isNull(columnIndexOrThrow5)) {
                                    text = null;
                                } else {
                                    text = cursor.getString(columnIndexOrThrow5);
                                }

                                String accountType;
                                if (cursor.isNull(columnIndexOrThrow6)) {
                                    accountType = null;
                                } else {
                                    accountType = cursor.getString(columnIndexOrThrow6);
                                }

                                String accountTypeFormatted;
                                if (cursor.isNull(columnIndexOrThrow7)) {
                                    accountTypeFormatted = null;
                                } else {
                                    accountTypeFormatted = cursor.getString(columnIndexOrThrow7);
                                }

                                // Argument order differs from column order: text and both
                                // account-type fields come before the two booleans.
                                result = new AccountDetails(id_, accountGroup, accountGroupFormatted, text, accountType, accountTypeFormatted, canEnableInZe, isSubAccountAllowed);
                            }

                            return result;
                        } finally {
                            // These run even when mapping throws. The statement came from Room's
                            // shared pool, and release returns it for reuse.
                            cursor.close();
                            statement.release();
                        }
                    }
                },
                continuation
        );
    }

    @Override
    public Object getSubAccountAllowed(Continuation<? super List<AccountDetails>> continuation) {
        // The query has no placeholder, so acquire takes zero bind arguments. The filter on 1
        // matches rows stored with a true flag.
        String query = "SELECT * FROM chart_of_account_type where is_sub_account_allowed = 1";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 0);
        return CoroutinesRoom.execute(
                database,
                false,
                DBUtil.createCancellationSignal(),
                new Callable<List<AccountDetails>>() {
                    @NonNull
                    @Override
                    public List<AccountDetails> call() {
                        Cursor cursor = DBUtil.query(database, statement, false, null);

                        try {
                            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "account_group");
                            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "account_group_formatted");
                            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "can_enable_in_ze");
                            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "is_sub_account_allowed");
                            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "account_type");
                            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "account_type_formatted");

                            // Capacity is preset to the row count, so the list never grows while
                            // filling. No matching rows yields an empty list, not null.
                            ArrayList<AccountDetails> result = new ArrayList<AccountDetails>(cursor.getCount());

                            // The cursor starts before the first row, so moveToNext visits each
                            // row exactly once and stops after the last.
                            while (cursor.moveToNext()) {
                                AccountDetails item;
                                String id_ = cursor.getString(columnIndexOrThrow);
                                String accountGroup = null;
                                if (!cursor.isNull(columnIndexOrThrow1)) {
                                    accountGroup = cursor.getString(columnIndexOrThrow1);
                                }

                                String accountGroupFormatted = null;
                                if (!cursor.isNull(columnIndexOrThrow2)) {
                                    accountGroupFormatted = cursor.getString(columnIndexOrThrow2);
                                }

                                // Same zero-or-nonzero mapping as in getById, written as explicit
                                // ifs.
                                boolean canEnableInZe = false;
                                if (cursor.getInt(columnIndexOrThrow3) != 0) {
                                    canEnableInZe = true;
                                }

                                // Given the WHERE filter, each returned row has 1 here, so this
                                // always ends true.
                                boolean isSubAccountAllowed = false;
                                if (cursor.getInt(columnIndexOrThrow4) != 0) {
                                    isSubAccountAllowed = true;
                                }

                                String text = null;
                                if (!cursor.isNull(columnIndexOrThrow5)) {
                                    text = cursor.getString(columnIndexOrThrow5);
                                }

                                String accountType = null;
                                if (!cursor.isNull(columnIndexOrThrow6)) {
                                    accountType = cursor.getString(columnIndexOrThrow6);
                                }

                                String accountTypeFormatted = null;
                                if (!cursor.isNull(columnIndexOrThrow7)) {
                                    accountTypeFormatted = cursor.getString(columnIndexOrThrow7);
                                }

                                // Argument order matches the getById mapping: id, the two group
                                // strings, text, the two type strings, then the two booleans.
                                item = new AccountDetails(
                                        id_,
                                        accountGroup,
                                        accountGroupFormatted,
                                        text,
                                        accountType,
                                        accountTypeFormatted,
                                        canEnableInZe,
                                        isSubAccountAllowed
                                );

                                result.add(item);
                            }

                            return result;
                        } finally {
                            // The cursor is closed and the pooled statement returned even if a row
                            // fails to map.
                            cursor.close();
                            statement.release();
                        }
                    }
                },
                continuation
        );
    }
}
