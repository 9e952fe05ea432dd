package lf

import com.google.gson.annotations.SerializedName

/** A currency the organisation may add, as the supported-currencies list gives it. */
data class CurrencyRateInfo(
    @SerializedName("currency_name")
    val currencyName: String? = null,
    @SerializedName("currency_symbol")
    val currencySymbol: String? = null,
    @SerializedName("price_precision")
    val pricePrecision: Int? = null,
    @SerializedName("currency_format")
    val currencyFormat: String? = null,
)
