/*
 * Wraps the currencies array of a JSON response, and Gson leaves the list null when the key is
 * absent.
 */
package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.settings.misc.Currency
import java.io.Serializable

/** The response listing the organization's currencies. */
class CurrencyList : Serializable {
    @SerializedName("currencies")
    var currencies: ArrayList<Currency>? = null
}
