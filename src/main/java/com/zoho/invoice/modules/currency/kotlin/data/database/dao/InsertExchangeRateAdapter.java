/*
 * Writes one ExchangeRateEntity into the exchange_rate table through Room's insertion adapter,
 * binding placeholders 1 to 9 in the order of createQuery's column list. Among the text columns
 * only the id at position 1 has no null branch; the others become SQL NULL when absent. The
 * BigDecimal rate is turned into text before binding, and the DatabaseConverters instance passed
 * to the constructor is kept so bind can reach its bigDecimalConverter.
 */
package com.zoho.invoice.modules.currency.kotlin.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import data.currency.ExchangeRateEntity;

import java.math.BigDecimal;

public final class InsertExchangeRateAdapter extends EntityInsertionAdapter<ExchangeRateEntity> {
    /**
     * Set by the constructor and read in bind; bind dereferences it for every entity, so it must
     * not be null.
     */
    public final DatabaseConverters converter;

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull ExchangeRateEntity exchangeRateEntity) {
        String rateText;
        // The row id is bound without a null check, so every entity needs one.
        statement.bindString(1, exchangeRateEntity.exchangeRateId);
        String organizationId = exchangeRateEntity.organizationId;
        if (organizationId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, organizationId);
        }
        String currencyId = exchangeRateEntity.currencyId;
        if (currencyId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, currencyId);
        }
        String baseCurrencyId = exchangeRateEntity.baseCurrencyId;
        if (baseCurrencyId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, baseCurrencyId);
        }
        // is_current_rate is stored as 1 for true and 0 for false.
        statement.bindLong(5, exchangeRateEntity.isCurrentRate ? 1L : 0L);
        // Dereferencing the converter and its bigDecimalConverter throws NullPointerException if
        // either is null, before the rate is bound; the conversion itself is done inline below.
        this.converter.bigDecimalConverter.getClass();
        // The rate is stored as its plain string form
        BigDecimal bigDecimal = exchangeRateEntity.rate;
        // A null rate yields a null string and then bindNull; otherwise toPlainString avoids
        // exponent notation, so 1.5E+3 is stored as 1500 and 1E-7 as 0.0000001.
        if (bigDecimal != null) {
            rateText = bigDecimal.toPlainString();
        } else {
            rateText = null;
        }
        if (rateText == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, rateText);
        }
        String rateFormatted = exchangeRateEntity.rateFormatted;
        if (rateFormatted == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, rateFormatted);
        }
        String effectiveDate = exchangeRateEntity.effectiveDate;
        if (effectiveDate == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, effectiveDate);
        }
        String effectiveDateFormatted = exchangeRateEntity.effectiveDateFormatted;
        if (effectiveDateFormatted == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, effectiveDateFormatted);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        // Nine columns match nine placeholders; rate is the sixth column, which matches the bind
        // at position 6.
        return "INSERT INTO `exchange_rate` (`exchange_rate_id`,`organization_id`,`currency_id`,`base_currency_id`,`is_current_rate`,`rate`,`rate_formatted`,`effective_date`,`effective_date_formatted`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    public InsertExchangeRateAdapter(DatabaseConverters databaseConverters, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.converter = databaseConverters;
    }
}
