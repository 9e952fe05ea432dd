package com.zoho.invoice.model.projects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A way project time is shown on an invoice line (per project, per task, per staff ...): its label
 * and key, as the ViewTypeDetails table stores it (see ProviderBatchWriter.writeViewTypeDetails).
 */
class ViewTypeDetails : Serializable {
    @SerializedName("item_name")
    var item_name: String? = null

    @SerializedName("view_type")
    var view_type: String? = null
}
