package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response of creating a salesperson: the salesperson as saved. */
class SalesPersonObj : Serializable {
    @SerializedName("salespersons")
    var salespersons: SalesPerson? = null
}
