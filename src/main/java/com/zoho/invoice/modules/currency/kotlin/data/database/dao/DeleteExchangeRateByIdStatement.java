/*
 * Holds a shared Room statement that deletes the exchange_rate row matching one exchange_rate_id;
 * the caller binds that id at index 1 before running it.
 */
package com.zoho.invoice.modules.currency.kotlin.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteExchangeRateByIdStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM exchange_rate WHERE exchange_rate_id = ?";
    }

    public DeleteExchangeRateByIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
