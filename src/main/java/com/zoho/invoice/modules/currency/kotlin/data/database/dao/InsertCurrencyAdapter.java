/*
 * Writes one CurrencyEntity into the currency table through Room's insertion adapter. createQuery
 * gives the thirteen-column INSERT, and Room calls bind for each entity to fill placeholders 1 to
 * 13 in the same order as the column list, so reordering either side puts values in the wrong
 * columns. Nullable text and the nullable price precision become SQL NULL when absent, while the
 * two flags are always written as 1 or 0.
 */
package com.zoho.invoice.modules.currency.kotlin.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import data.currency.CurrencyEntity;

public final class InsertCurrencyAdapter extends EntityInsertionAdapter<CurrencyEntity> {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull CurrencyEntity currencyEntity) {
        // Organization id and currency id, at positions 1 and 2, have no null branch, unlike the
        // columns after them, so callers are expected to set both.
        statement.bindString(1, currencyEntity.organizationId);
        statement.bindString(2, currencyEntity.currencyId);
        String currencyCode = currencyEntity.currencyCode;
        // Each optional column follows this pattern: a null field is bound with bindNull, so the
        // column stores NULL and the placeholder still receives a value.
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
        Integer pricePrecision = currencyEntity.pricePrecision;
        if (pricePrecision == null) {
            statement.bindNull(8);
        } else {
            // Precision is widened from Integer to a long for SQLite; for example 2 is stored as
            // the integer 2.
            statement.bindLong(8, pricePrecision.intValue());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0, and readers must map
        // the integers back.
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
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        // The column order here defines the bind positions above; for example currency_symbol is
        // the fourth column and is bound at position 4.
        return "INSERT INTO `currency` (`organizationID`,`currency_id`,`currency_code`,`currency_symbol`,`currency_name`,`currency_name_formatted`,`currency_format`,`price_precision`,`is_base_currency`,`is_auto_exchange_rate_enabled`,`exchange_rate`,`effective_date`,`effective_date_formatted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public InsertCurrencyAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
