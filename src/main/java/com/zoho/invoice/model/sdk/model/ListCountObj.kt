package com.zoho.invoice.model.sdk.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext
import java.io.Serializable

/** The response of a list count request: only the page context, whose total is the count. */
class ListCountObj : Serializable {
    @SerializedName("page_context")
    var pageContext: PageContext? = null
}
