/*
 * Holds Room's shared statement that clears the whole exchange_rate table; the query has no
 * placeholders, so nothing needs binding before it runs.
 */
package com.zoho.invoice.modules.currency.kotlin.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllExchangeRatesStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM exchange_rate";
    }

    public DeleteAllExchangeRatesStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
