package com.zoho.invoice.modules.currency.kotlin.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A currency of the organisation as the currencies API sends it, with its latest exchange rate. */
data class CurrencyData(
    @SerializedName("currency_id")
    val currencyId: String? = null,
    @SerializedName("currency_code")
    val currencyCode: String? = null,
    @SerializedName("currency_symbol")
    val currencySymbol: String? = null,
    @SerializedName("currency_name")
    val currencyName: String? = null,
    @SerializedName("currency_name_formatted")
    val currencyNameFormatted: String? = null,
    @SerializedName("currency_format")
    val currencyFormat: String? = null,
    @SerializedName("price_precision")
    val pricePrecision: Int? = null,
    @SerializedName("is_base_currency")
    val isBaseCurrency: Boolean = false,
    @SerializedName("is_auto_exchange_rate_enabled")
    val isAutoExchangeRateEnabled: Boolean = false,
    @SerializedName("exchange_rate")
    val exchangeRate: String? = null,
    @SerializedName("effective_date")
    val effectiveDate: String? = null,
    @SerializedName("effective_date_formatted")
    val effectiveDateFormatted: String? = null
) : Serializable
