/*
 * Holds a shared Room statement that deletes every exchange_rate row for one currency, matching
 * currency_id rather than exchange_rate_id; the caller binds the currency id at index 1 before
 * executing.
 */
package com.zoho.invoice.modules.currency.kotlin.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteExchangeRatesByCurrencyIdStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM exchange_rate WHERE currency_id = ?";
    }

    public DeleteExchangeRatesByCurrencyIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
