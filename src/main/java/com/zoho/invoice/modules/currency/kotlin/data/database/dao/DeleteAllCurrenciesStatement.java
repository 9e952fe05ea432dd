/*
 * Holds Room's shared statement that deletes every row of the currency table; Room compiles the
 * SQL from createQuery and binds no arguments to it.
 */
package com.zoho.invoice.modules.currency.kotlin.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllCurrenciesStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM currency";
    }

    public DeleteAllCurrenciesStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
