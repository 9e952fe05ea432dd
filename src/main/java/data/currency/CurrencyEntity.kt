/*
 * Room entity for one currency as held by one organization, with display formatting, price
 * precision, base-currency and auto-rate flags, and the latest exchange rate as text. The unique
 * index covers the same two columns, in the same order, as the composite primary key.
 */
package data.currency

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * Keyed on organization and currency id, so each organization keeps its own row for a currency id
 * that another organization also has.
 */
@Entity(
    tableName = "currency",
    primaryKeys = ["organizationID", "currency_id"],
    indices = [Index(value = ["organizationID", "currency_id"], unique = true)]
)
data class CurrencyEntity(

    @ColumnInfo(name = "organizationID")
    @JvmField val organizationId: String,

    @ColumnInfo(name = "currency_id")
    @JvmField val currencyId: String,

    @ColumnInfo(name = "currency_code")
    @JvmField val currencyCode: String?,

    @ColumnInfo(name = "currency_symbol")
    @JvmField val currencySymbol: String?,

    @ColumnInfo(name = "currency_name")
    @JvmField val currencyName: String?,

    @ColumnInfo(name = "currency_name_formatted")
    @JvmField val currencyNameFormatted: String?,

    @ColumnInfo(name = "currency_format")
    @JvmField val currencyFormat: String?,

    @ColumnInfo(name = "price_precision")
    @JvmField val pricePrecision: Int?,

    @ColumnInfo(name = "is_base_currency")
    @JvmField val isBaseCurrency: Boolean,

    @ColumnInfo(name = "is_auto_exchange_rate_enabled")
    @JvmField val isAutoExchangeRateEnabled: Boolean,

    @ColumnInfo(name = "exchange_rate")
    @JvmField val exchangeRate: String?,

    @ColumnInfo(name = "effective_date")
    @JvmField val effectiveDate: String?,

    @ColumnInfo(name = "effective_date_formatted")
    @JvmField val effectiveDateFormatted: String?
)
