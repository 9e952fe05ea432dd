package com.zoho.invoice.model.list

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext
import java.io.Serializable

/** A page of the item list with its page context. */
class ItemListObject : Serializable {
    @SerializedName("items")
    var items: ArrayList<ItemsList>? = null

    @SerializedName("page_context")
    var page_context: PageContext? = null
}
