package com.zoho.booksCore.currency

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A currency of the organisation as the newer currencies answer gives it (stored by saveCurrenciesNew). */
data class CurrencyNew(
    @SerializedName("currency_id") val currencyId: String? = null,
    @SerializedName("currency_code") val currencyCode: String? = null,
    @SerializedName("currency_name") val currencyName: String? = null,
    @SerializedName("price_precision") val pricePrecision: Int = 0,
    @SerializedName("currency_format") val currencyFormat: String? = null,
    @SerializedName("currency_symbol") val currencySymbol: String? = null,
    @SerializedName("is_base_currency") val isBaseCurrency: Boolean = false,
    @SerializedName("is_auto_exchange_rate_enabled") val isAutoExchangeRateEnabled: Boolean = false,
) : Serializable
