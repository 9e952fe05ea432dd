package com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation

import com.google.gson.annotations.SerializedName
import spinner.SpinnerItem

/** An expense account (category) an expense or its line item is booked to. */
data class ExpenseAccount(
    @SerializedName("account_id")
    val accountId: String = "",
    @SerializedName("account_name")
    val accountName: String = "",
) : SpinnerItem {
    override fun id(): String = accountId

    override fun name(): String = accountName
}
