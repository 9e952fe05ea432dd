package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The exchange rate of a currency on a date, as the exchange-rate API sends it or the user enters it. */
class ExchangeRate : Serializable {

    @SerializedName("exchange_rate_id")
    var exchange_rate_id: String? = null

    @SerializedName("rate")
    var rate: Double? = null

    @SerializedName("effective_date")
    var effective_date: String? = null

    @SerializedName("effective_date_formatted")
    var effective_date_formatted: String? = null
}
