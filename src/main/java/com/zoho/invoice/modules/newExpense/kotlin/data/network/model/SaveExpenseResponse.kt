package com.zoho.invoice.modules.newExpense.kotlin.data.network.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.expense.Expense

/**
 * The answer to an expense save: the saved expense and the server's message.
 */
data class SaveExpenseResponse(
    @SerializedName("expense")
    val expense: Expense? = null,
    @SerializedName("message")
    val message: String? = null,
)
