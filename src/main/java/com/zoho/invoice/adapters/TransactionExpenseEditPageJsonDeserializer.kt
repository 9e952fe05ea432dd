package com.zoho.invoice.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.expense.ExpenseMEditpageModel
import java.lang.reflect.Type

/**
 * Reads an expense's edit page answer (request [transactionId]) into an ExpenseMEditpageModel: the
 * expense being edited with the expense preferences the form needs, mapped by name.
 */
class TransactionExpenseEditPageJsonDeserializer(val transactionId: Int) : JsonDeserializer<ExpenseMEditpageModel> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ExpenseMEditpageModel =
        BaseAppDelegate.gson.fromJson(json, ExpenseMEditpageModel::class.java) ?: ExpenseMEditpageModel()
}
