package com.zoho.invoice.modules.currency.kotlin.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to an exchange-rate lookup of a currency on a date: the rate in force then, if any. */
data class ExchangeRateResponse(
    @SerializedName("exchange_rate")
    val exchangeRate: ExchangeRateData? = null
) : Serializable
