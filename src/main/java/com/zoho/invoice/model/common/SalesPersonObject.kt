/*
 * Wraps the data array of a JSON response, and the list stays null when the key is absent.
 */
package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.settings.misc.SalesPerson
import java.io.Serializable

/** The response listing the organization's salespersons. */
class SalesPersonObject : Serializable {
    @SerializedName("data")
    var data: ArrayList<SalesPerson>? = null
}
