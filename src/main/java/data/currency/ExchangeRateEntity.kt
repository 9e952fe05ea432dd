package data.currency

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

/**
 * Rows are keyed only by exchange rate id; organization and currency ids are optional.
 */
@Entity(tableName = "exchange_rate")
data class ExchangeRateEntity(

    @PrimaryKey
    @ColumnInfo(name = "exchange_rate_id")
    val exchangeRateId: String,

    @ColumnInfo(name = "organization_id")
    val organizationId: String?,

    @ColumnInfo(name = "currency_id")
    val currencyId: String?,

    @ColumnInfo(name = "base_currency_id")
    val baseCurrencyId: String?,

    @ColumnInfo(name = "is_current_rate")
    val isCurrentRate: Boolean,

    @ColumnInfo(name = "rate")
    val rate: BigDecimal,

    @ColumnInfo(name = "rate_formatted")
    val rateFormatted: String?,

    @ColumnInfo(name = "effective_date")
    val effectiveDate: String?,

    @ColumnInfo(name = "effective_date_formatted")
    val effectiveDateFormatted: String?
)
