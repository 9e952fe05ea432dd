package com.zoho.invoice.model.list

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.list.transaction.PaymentReceivedList
import com.zoho.invoice.model.transaction.PageContext
import java.io.Serializable

/** A page of the payments received list with its page context. */
class PaymentReceivedListObject : Serializable {
    @SerializedName("customerpayments")
    var customerpayments: ArrayList<PaymentReceivedList>? = null

    @SerializedName("page_context")
    var page_context: PageContext? = null
}
