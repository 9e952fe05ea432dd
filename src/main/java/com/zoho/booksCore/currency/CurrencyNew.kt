package com.zoho.booksCore.currency

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A currency of the organisation, as the newer currency list answers it (with the automatic exchange rate flag). */
class CurrencyNew : Serializable {
    @SerializedName("currency_id")
    var currencyId: String? = null

    @SerializedName("currency_code")
    var currencyCode: String? = null

    @SerializedName("currency_name")
    var currencyName: String? = null

    @SerializedName("price_precision")
    var pricePrecision: Int = 0

    @SerializedName("currency_format")
    var currencyFormat: String? = null

    @SerializedName("currency_symbol")
    var currencySymbol: String? = null

    @SerializedName("is_base_currency")
    var isBaseCurrency: Boolean = false

    @SerializedName("is_auto_exchange_rate_enabled")
    var isAutoExchangeRateEnabled: Boolean = false
}
