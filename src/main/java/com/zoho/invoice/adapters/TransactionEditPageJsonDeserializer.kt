package com.zoho.invoice.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.transaction.TransactionEditPage
import java.lang.reflect.Type

/**
 * Reads a transaction's edit page answer. The edit page holds each module's transaction under its
 * own key already, so the answer is read as it is; [module] is the service's module number of the
 * request.
 */
class TransactionEditPageJsonDeserializer : JsonDeserializer<TransactionEditPage> {
    var module = 0

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TransactionEditPage =
        BaseAppDelegate.gson.fromJson(json, TransactionEditPage::class.java)
}
