package valravo.data;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import valravo.entity.AccountDetails;

/**
 * Binds an AccountDetails into a plain INSERT; the upsertion adapter falls back to the update
 * adapter when the id is already stored.
 */
public final class ChartOfAccountTypeInsertionAdapter extends EntityInsertionAdapter<AccountDetails> {
    public ChartOfAccountTypeInsertionAdapter(@NonNull RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    protected String createQuery() {
        return "INSERT INTO `chart_of_account_type` (`id`,`account_group`,`account_group_formatted`,`can_enable_in_ze`,`is_sub_account_allowed`,`text`,`account_type`,`account_type_formatted`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull AccountDetails entity) {
        ChartOfAccountTypeUpdateAdapter.bindColumns(statement, entity);
    }
}
