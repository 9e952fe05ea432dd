/*
 * Rewrites an existing currency row from a CurrencyEntity through Room's update adapter. bind
 * fills placeholders 1 to 13 with the same values and null handling as the insert adapter, then
 * binds the entity's currency id again at 14 for the WHERE clause. A row whose currency_id differs
 * from the entity's is left alone, so updating an entity that is not yet stored changes nothing.
 * The SET list and the bind positions must stay in step.
 */
package com.zoho.invoice.modules.currency.kotlin.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import data.currency.CurrencyEntity;

public final class UpdateCurrencyAdapter extends EntityDeletionOrUpdateAdapter<CurrencyEntity> {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull CurrencyEntity currencyEntity) {
        // organizationID is overwritten with the entity's value and, like the id, has no null
        // branch.
        statement.bindString(1, currencyEntity.organizationId);
        String currencyId = currencyEntity.currencyId;
        // The id goes in a local because it is bound twice: once as the new currency_id at
        // position 2 and once as the match key at 14, so the stored id is written back unchanged.
        statement.bindString(2, currencyId);
        String currencyCode = currencyEntity.currencyCode;
        if (currencyCode == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, currencyCode);
        }
        String currencySymbol = currencyEntity.currencySymbol;
        if (currencySymbol == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, currencySymbol);
        }
        String currencyName = currencyEntity.currencyName;
        if (currencyName == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, currencyName);
        }
        String currencyNameFormatted = currencyEntity.currencyNameFormatted;
        if (currencyNameFormatted == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, currencyNameFormatted);
        }
        String currencyFormat = currencyEntity.currencyFormat;
        if (currencyFormat == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, currencyFormat);
        }
        // A null precision clears the stored value to NULL instead of keeping the old one, because
        // every column in the SET list is rewritten; the same holds for each nullable column.
        Integer pricePrecision = currencyEntity.pricePrecision;
        if (pricePrecision == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, pricePrecision.intValue());
        }
        // Both flags are written as 1 or 0.
        statement.bindLong(9, currencyEntity.isBaseCurrency ? 1L : 0L);
        statement.bindLong(10, currencyEntity.isAutoExchangeRateEnabled ? 1L : 0L);
        String exchangeRate = currencyEntity.exchangeRate;
        if (exchangeRate == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, exchangeRate);
        }
        String effectiveDate = currencyEntity.effectiveDate;
        if (effectiveDate == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, effectiveDate);
        }
        String effectiveDateFormatted = currencyEntity.effectiveDateFormatted;
        if (effectiveDateFormatted == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, effectiveDateFormatted);
        }
        // Key for the WHERE clause
        statement.bindString(14, currencyId);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        // For example, an entity with currency id C matches WHERE currency_id = C; its thirteen
        // fields replace that row's columns, and C itself is written back as it was.
        return "UPDATE `currency` SET `organizationID` = ?,`currency_id` = ?,`currency_code` = ?,`currency_symbol` = ?,`currency_name` = ?,`currency_name_formatted` = ?,`currency_format` = ?,`price_precision` = ?,`is_base_currency` = ?,`is_auto_exchange_rate_enabled` = ?,`exchange_rate` = ?,`effective_date` = ?,`effective_date_formatted` = ? WHERE `currency_id` = ?";
    }

    public UpdateCurrencyAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
