package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.common.BaseJsonModel

/** The exchange rates response of a currency; the first rate is the one in effect. */
class ExchangeRateArrayList : BaseJsonModel() {
    @SerializedName("exchange_rates")
    var exchangeRates: ArrayList<ExchangeRate>? = null
}
