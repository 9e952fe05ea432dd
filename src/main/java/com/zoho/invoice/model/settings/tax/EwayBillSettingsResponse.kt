package com.zoho.invoice.model.settings.tax

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response of the e-way bill settings requests. */
class EwayBillSettingsResponse : Serializable {
    @SerializedName("settings")
    var settings: EwayBillSettings? = null
}
