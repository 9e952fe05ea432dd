/*
 * Rewrites a response's entity_views object before binding it to CustomViewsObj: each key matching
 * a stored custom module's api_name is moved into a cm_record_filters array of {cm_record, filter}
 * entries, then BaseAppDelegate.gson binds the whole edited tree. Only a response with code 0 and
 * an entity_views key is rewritten; any other is bound unchanged.
 */
package com.zoho.invoice.modules.customModule.deserializer

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.model.organization.customview.CustomViewsObj
import com.zoho.invoice.model.organization.metaparams.CustomModule
import database.DatabaseAccessor
import java.lang.reflect.Type

@StabilityInferred(parameters = 0)
class CMRecordFilterDeserializer(val context: Context) : JsonDeserializer<CustomViewsObj> {

    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): CustomViewsObj {
        val jsonResponseObject = jsonElement as JsonObject?
        if (jsonResponseObject!!["code"].asInt == 0 && jsonResponseObject.has("entity_views")) {
            var entityViewsObj: JsonObject? = jsonResponseObject.getAsJsonObject("entity_views")
            // Entries follow the order of the custom_modules records; a duplicate api_name yields
            // one entry, because the key is removed after its first match.
            val cmRecordFilters: JsonArray? = JsonArray()
            var moduleOrder: ArrayList<CustomModule>? =
                CommonDatabaseAccessor.getRecords(DatabaseAccessor(context), "custom_modules") as? ArrayList<CustomModule>
            if (moduleOrder != null) {
                for (customModule in moduleOrder) {
                    if (entityViewsObj!!.has(customModule.api_name)) {
                        val cmFilterObj = JsonObject()
                        cmFilterObj.addProperty("cm_record", customModule.api_name)
                        cmFilterObj.add(
                            "filter",
                            entityViewsObj!!.getAsJsonObject(customModule.api_name)
                        )
                        cmRecordFilters!!.add(cmFilterObj)
                        // Removing the key leaves each module's filter in one place; e.g.
                        // {"cm_a":{..},"invoices":{..}} with module cm_a becomes
                        // {"invoices":{..},"cm_record_filters":[{"cm_record":"cm_a","filter":{..}}]}.
                        entityViewsObj!!.remove(customModule.api_name)
                    }
                }
            }
            // With no match, no cm_record_filters key is added.
            if (cmRecordFilters!!.size() > 0) {
                entityViewsObj!!.add("cm_record_filters", cmRecordFilters)
            }
        }
        return BaseAppDelegate.gson.fromJson(
            jsonElement,
            CustomViewsObj::class.java
        )
    }

}
