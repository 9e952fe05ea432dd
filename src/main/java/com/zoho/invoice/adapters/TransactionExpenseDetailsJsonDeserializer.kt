package com.zoho.invoice.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.expense.ExpenseMEditpageModel
import java.lang.reflect.Type

/**
 * Reads an expense's details answer (request [transactionId]) into an ExpenseMEditpageModel: the
 * expense, the expense preferences and the errors, mapped by name.
 */
class TransactionExpenseDetailsJsonDeserializer(val transactionId: Int) : JsonDeserializer<ExpenseMEditpageModel> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ExpenseMEditpageModel =
        BaseAppDelegate.gson.fromJson(json, ExpenseMEditpageModel::class.java) ?: ExpenseMEditpageModel()
}
