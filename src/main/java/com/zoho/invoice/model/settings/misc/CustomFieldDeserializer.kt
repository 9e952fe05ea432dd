/*
 * Deserializes a custom-field response after checking each item of its fields array. When code is
 * 0 and fields exists, an item whose "index" text, read through s, is null or blank has y called
 * with "index". The whole tree is then parsed with the app's shared Gson, and other responses are
 * parsed unchanged.
 */
package com.zoho.invoice.model.settings.misc

import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomFieldsModel

import java.lang.reflect.Type

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class CustomFieldDeserializer : JsonDeserializer<CustomFieldsModel> {
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext,
    ): CustomFieldsModel {
        val jsonObject = jsonElement as JsonObject
        if (jsonObject.members.containsKey("code") && jsonObject.s("code").asInt == 0 && jsonObject.members.containsKey("fields")) {
            val fieldsArray = jsonObject.getAsJsonArray("fields")
            fieldsArray?.forEach {
                val item = it.asJsonObject
                if (item.members.containsKey("index")) {
                    val index = item.s("index").asString
                    // For example, "" or "  " triggers the call, while "2" leaves the item as it
                    // is.
                    if (index.isNullOrBlank()) {
                        item.y("index")
                    }
                }
            }
        }
        return BaseAppDelegate.gson.fromJson(jsonElement, CustomFieldsModel::class.java)
    }
}
