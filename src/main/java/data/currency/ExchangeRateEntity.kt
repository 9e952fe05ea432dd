/*
 * Room entity for one exchange rate record that links a currency to a base currency for an
 * organization. The rate itself is held as a BigDecimal, with a separate formatted string.
 */
package data.currency

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

/**
 * Keyed only on exchange_rate_id, so the organization, currency and base currency ids may all be
 * null. isCurrentRate and rate are the only required non-key columns.
 */
@Entity(tableName = "exchange_rate")
data class ExchangeRateEntity(

    @PrimaryKey
    @ColumnInfo(name = "exchange_rate_id")
    @JvmField val exchangeRateId: String,

    @ColumnInfo(name = "organization_id")
    @JvmField val organizationId: String?,

    @ColumnInfo(name = "currency_id")
    @JvmField val currencyId: String?,

    @ColumnInfo(name = "base_currency_id")
    @JvmField val baseCurrencyId: String?,

    @ColumnInfo(name = "is_current_rate")
    @JvmField val isCurrentRate: Boolean,

    @ColumnInfo(name = "rate")
    @JvmField val rate: BigDecimal,

    @ColumnInfo(name = "rate_formatted")
    @JvmField val rateFormatted: String?,

    @ColumnInfo(name = "effective_date")
    @JvmField val effectiveDate: String?,

    @ColumnInfo(name = "effective_date_formatted")
    @JvmField val effectiveDateFormatted: String?
)
