package com.zoho.invoice.model.list.ewaybill

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext
import java.io.Serializable

/** A page of the e-way bill list (request 522) with its page context. */
class EWayBillsListObject : Serializable {
    @SerializedName("ewaybills")
    var ewaybills: ArrayList<EWayBillsList>? = null

    @SerializedName("page_context")
    var page_context: PageContext? = null
}
