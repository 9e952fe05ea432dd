/*
 * Holds a shared Room statement that deletes the currency row whose currency_id matches its single
 * placeholder; the caller binds that id at index 1 before executing.
 */
package com.zoho.invoice.modules.currency.kotlin.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCurrencyByIdStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM currency WHERE currency_id = ?";
    }

    public DeleteCurrencyByIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
