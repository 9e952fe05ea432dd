/*
 * Deserializes an organization meta response after rewriting its permission map so that each entry
 * becomes an object of five access flags. When code is 0 and data.permission exists, an entry
 * holding boolean true gets all five flags set to true. Any other value, whether false, a string,
 * a number or an object, gets all five set to false. The edited tree is then parsed with the app's
 * shared Gson, and other responses are parsed unchanged.
 */
package com.zoho.invoice.model.organization.metaparams.deserializer

import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.organization.MetaOrganizationObj

import java.lang.reflect.Type

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class DashboardPermissionDeserializer() : JsonDeserializer<MetaOrganizationObj> {
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): MetaOrganizationObj {
        val jsonObject = jsonElement as JsonObject
        if (jsonObject.get("code").asInt == 0 && jsonObject.has("data")) {
            val dataObject = jsonObject.getAsJsonObject("data")
            if (dataObject.has("permission")) {
                val permission = dataObject.getAsJsonObject("permission")
                // Each key keeps its name and only its value is replaced, for example {"invoices":
                // true, "bills": "x"} becomes invoices with five true flags and bills with five
                // false flags.
                for (entry in permission.entrySet()) {
                    if (entry.value is JsonPrimitive && entry.value.asJsonPrimitive.isBoolean && entry.value.asBoolean) {
                        val permObj = JsonObject()
                        permObj.addProperty("can_view", true)
                        permObj.addProperty("full_access", true)
                        permObj.addProperty("can_create", true)
                        permObj.addProperty("can_edit", true)
                        permObj.addProperty("can_access", true)
                        permission.add(entry.key, permObj)
                    } else {
                        val permObj = JsonObject()
                        permObj.addProperty("can_view", false)
                        permObj.addProperty("full_access", false)
                        permObj.addProperty("can_create", false)
                        permObj.addProperty("can_edit", false)
                        permObj.addProperty("can_access", false)
                        permission.add(entry.key, permObj)
                    }
                }
                // The edited jsonElement is parsed here, because permission belongs to that same
                // tree.
                return BaseAppDelegate.gson.fromJson(jsonElement, MetaOrganizationObj::class.java)
            }
        }
        // Reached when code is not 0 or when data or permission is absent, so the response is
        // parsed as received.
        return BaseAppDelegate.gson.fromJson(jsonElement, MetaOrganizationObj::class.java)
    }
}
