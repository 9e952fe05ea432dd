package com.zoho.invoice.model.list.transaction

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext
import java.io.Serializable

/** A page of the estimate list with its page context. */
class EstimateListObject : Serializable {
    @SerializedName("estimates")
    var estimates: ArrayList<EstimateList>? = null

    @SerializedName("page_context")
    var page_context: PageContext? = null
}
