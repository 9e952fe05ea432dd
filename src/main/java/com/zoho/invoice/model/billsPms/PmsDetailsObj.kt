package com.zoho.invoice.model.billsPms

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response listing the bills that may be billed on to a customer. */
class PmsDetailsObj : Serializable {
    @SerializedName("bills")
    var bills: ArrayList<PmsBillDetails>? = null
}
