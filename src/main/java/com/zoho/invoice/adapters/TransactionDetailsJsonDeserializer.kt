package com.zoho.invoice.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.TransactionDetails
import java.lang.reflect.Type

/**
 * Reads a transaction's details answer: its code, message and errors, and the transaction itself,
 * which each module's answer holds under its own key (an invoice under "invoice", a bill under
 * "bill" ...). [module] is the service's module number of the request.
 */
class TransactionDetailsJsonDeserializer : JsonDeserializer<TransactionDetails> {
    var module = 0

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TransactionDetails {
        val answer = json.asJsonObject
        return TransactionDetails().apply {
            code = answer.get("code")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
            message = answer.get("message")?.takeIf { it.isJsonPrimitive }?.asString
            error_array = answer.get("error_array")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }?.toTypedArray()
            details = answer.get(detailsKey(module))?.takeIf { it.isJsonObject }
                ?.let { BaseAppDelegate.gson.fromJson(it, Details::class.java) }
        }
    }

    companion object {
        /** The key of the transaction in the answer of module [module]. */
        @JvmStatic
        fun detailsKey(module: Int): String = when (module) {
            3 -> "estimate"
            90 -> "bill"
            221 -> "purchaseorder"
            250 -> "salesorder"
            277 -> "creditnote"
            313 -> "recurring_invoice"
            361 -> "retainerinvoice"
            418 -> "deliverychallan"
            else -> "invoice"
        }
    }
}
