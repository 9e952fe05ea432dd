/*
 * Turns a JSON reply into an EazypayStatus. When code is 0, the status inside the data object is
 * copied to the top level, and then the app's shared Gson parses the whole object.
 */
package com.zoho.books.sdk.deserializer

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.sdk.model.EazypayStatus
import java.lang.reflect.Type

@StabilityInferred(parameters = 1)
class EazypayStatusDeserializer : JsonDeserializer<EazypayStatus> {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): EazypayStatus {

        json as JsonObject
        // For any other code, the object is parsed as received, with no top-level status added.
        if (json.get("code").asInt == 0) {
            val dataObj = json.get("data")
            json.add("status", (dataObj as JsonObject).get("status"))
        }
        return BaseAppDelegate.gson.fromJson(json, EazypayStatus::class.java)
    }
}
