package com.zoho.invoice.model.list

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.list.transaction.ExpenseList
import com.zoho.invoice.model.transaction.PageContext
import java.io.Serializable

/** A page of the expense list with its page context. */
class ExpenseListObject : Serializable {
    @SerializedName("expenses")
    var expenses: ArrayList<ExpenseList>? = null

    @SerializedName("page_context")
    var page_context: PageContext? = null
}
