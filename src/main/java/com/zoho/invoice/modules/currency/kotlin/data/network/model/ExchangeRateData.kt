package com.zoho.invoice.modules.currency.kotlin.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/** One exchange rate of a currency against the base currency, effective from its date. */
data class ExchangeRateData(
    @SerializedName("exchange_rate_id")
    val exchangeRateId: String? = null,
    @SerializedName("currency_id")
    val currencyId: String? = null,
    @SerializedName("base_currency_id")
    val baseCurrencyId: String? = null,
    @SerializedName("is_current_rate")
    val isCurrentRate: Boolean = false,
    @SerializedName("rate")
    val rate: BigDecimal = BigDecimal.ONE,
    @SerializedName("rate_formatted")
    val rateFormatted: String? = null,
    @SerializedName("effective_date")
    val effectiveDate: String? = null,
    @SerializedName("effective_date_formatted")
    val effectiveDateFormatted: String? = null
) : Serializable {
    /** A rate entered on a record (e.g. an expense) rather than one from the rates list. */
    constructor(exchangeRate: BigDecimal) : this(rate = exchangeRate)
}
