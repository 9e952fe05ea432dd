package com.zoho.invoice.model.list

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext
import java.io.Serializable

/** A response that carries only the page context of a list (e.g. the inventory counting list). */
class PageContextObj : Serializable {

    @SerializedName("page_context")
    var page_context: PageContext? = null
}
