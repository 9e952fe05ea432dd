/*
 * Room adapter that writes an AccountDetails over its stored chart_of_account_type row. The
 * statement has nine placeholders: the eight SET columns, then the id in the WHERE clause. bind
 * fills 1 to 8 through bindColumns, which the insertion adapter shares, so both statements get the
 * same column order, then binds the id again for the match. Booleans are stored as 1 or 0 and null
 * text columns as SQL NULL.
 */
package valravo.data;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import valravo.entity.AccountDetails;

/** Updates the stored row of an AccountDetails, matched by id. */
public final class ChartOfAccountTypeUpdateAdapter extends EntityDeletionOrUpdateAdapter<AccountDetails> {
    public ChartOfAccountTypeUpdateAdapter(@NonNull RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    protected String createQuery() {
        return "UPDATE OR ABORT `chart_of_account_type` SET `id` = ?,`account_group` = ?,`account_group_formatted` = ?,`can_enable_in_ze` = ?,`is_sub_account_allowed` = ?,`text` = ?,`account_type` = ?,`account_type_formatted` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull AccountDetails entity) {
        bindColumns(statement, entity);
        // Index 9 is the WHERE id. It is the same id bound at index 1, so the row is found and its
        // key stays as it was.
        statement.bindString(9, entity.getId());
    }

    /** Binds the eight columns in the order both statements list them. */
    static void bindColumns(@NonNull SupportSQLiteStatement statement, @NonNull AccountDetails entity) {
        statement.bindString(1, entity.getId());
        bindNullable(statement, 2, entity.getAccountGroup());
        bindNullable(statement, 3, entity.getAccountGroupFormatted());
        // Booleans become 1 or 0, which is what the DAO's is_sub_account_allowed = 1 query matches
        // on.
        statement.bindLong(4, entity.getCanEnableInZe() ? 1L : 0L);
        statement.bindLong(5, entity.isSubAccountAllowed() ? 1L : 0L);
        bindNullable(statement, 6, entity.getText());
        bindNullable(statement, 7, entity.getAccountType());
        bindNullable(statement, 8, entity.getAccountTypeFormatted());
    }

    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        // A missing text value is stored as SQL NULL, not as text.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
