package com.zoho.invoice.model.sdk.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response of an aging summary request (receivables or payables) of the dashboard. */
class AgingData : Serializable {
    @SerializedName("entity")
    var entity: EntityData? = null
}
