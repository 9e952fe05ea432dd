/*
 * Rewrites a metadata response before binding it to MetaOrganizationObj, doing the same key move
 * twice with the stored custom_modules list. Keys under data.permission that match a module's
 * api_name go into cm_record_permissions as {cm_record, permission} entries. Keys under
 * data.organization.approval_preference go into cm_approval_preferences as {cm_record,
 * approval_preference} entries. Each pass runs only if its object is present, and nothing is
 * rewritten unless code is 0 and data exists; the edited or untouched tree is then bound by
 * BaseAppDelegate.gson.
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
import com.zoho.invoice.model.organization.MetaOrganizationObj
import com.zoho.invoice.model.organization.metaparams.CustomModule
import database.DatabaseAccessor
import java.lang.reflect.Type

@StabilityInferred(parameters = 0)
class CMRecordPermissionDeserializer(val context: Context) : JsonDeserializer<MetaOrganizationObj> {

    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): MetaOrganizationObj {
        val jsonResponseObject = jsonElement as JsonObject?
        if (jsonResponseObject!!["code"].asInt == 0 && jsonResponseObject.has("data")) {
            val dataObj = jsonResponseObject.getAsJsonObject("data")
            // The module list is read once and shared by both passes; if it is null, neither array
            // gets entries and both objects keep their keys.
            val modules: ArrayList<CustomModule>? =
                CommonDatabaseAccessor.getRecords(DatabaseAccessor(context), "custom_modules") as? ArrayList<CustomModule>
            if (dataObj.has("permission")) {
                var permissionObj: JsonObject? = dataObj.getAsJsonObject("permission")
                // Entries follow the database order; after a match the key is removed, so a
                // repeated api_name adds only one entry.
                val cmRecordPermissions: JsonArray? = JsonArray()
                if (modules != null) {
                    for (customModule in modules) {
                        if (permissionObj!!.has(customModule.api_name)) {
                            val cmPermissionObj = JsonObject()
                            cmPermissionObj.addProperty("cm_record", customModule.api_name)
                            cmPermissionObj.add(
                                "permission",
                                permissionObj!!.getAsJsonObject(customModule.api_name)
                            )
                            cmRecordPermissions!!.add(cmPermissionObj)
                            // For permission {"cm_a":{..},"items":{..}} and module cm_a, the
                            // result is
                            // {"items":{..},"cm_record_permissions":[{"cm_record":"cm_a","permission":{..}}]}.
                            permissionObj!!.remove(customModule.api_name)
                        }
                    }
                }
                // An empty array is not attached, so the key is absent when no module matched.
                if (cmRecordPermissions!!.size() > 0) {
                    permissionObj!!.add("cm_record_permissions", cmRecordPermissions)
                }
            }
            if (dataObj.has("organization")) {
                val organizationObj = dataObj.getAsJsonObject("organization")
                // Approval preferences are looked up only inside organization; an
                // approval_preference placed directly under data is left as it is.
                if (organizationObj.has("approval_preference")) {
                    val approvalPreferenceObj: JsonObject? =
                        organizationObj.getAsJsonObject("approval_preference")
                    val cmApprovalPreferences: JsonArray? = JsonArray()
                    if (modules != null) {
                        for (customModule in modules) {
                            if (approvalPreferenceObj!!.has(customModule.api_name)) {
                                val cmPreferenceObj = JsonObject()
                                cmPreferenceObj.addProperty(
                                    "cm_record",
                                    customModule.api_name
                                )
                                cmPreferenceObj.add(
                                    "approval_preference",
                                    approvalPreferenceObj!!.getAsJsonObject(customModule.api_name)
                                )
                                cmApprovalPreferences!!.add(cmPreferenceObj)
                                approvalPreferenceObj!!.remove(customModule.api_name)
                            }
                        }
                    }
                    // As with permissions, the cm_approval_preferences key appears only when at
                    // least one module matched.
                    if (cmApprovalPreferences!!.size() > 0) {
                        approvalPreferenceObj!!.add(
                            "cm_approval_preferences",
                            cmApprovalPreferences
                        )
                    }
                }
            }
        }
        return BaseAppDelegate.gson.fromJson(
            jsonElement,
            MetaOrganizationObj::class.java
        )
    }

}
