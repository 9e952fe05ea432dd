/*
 * Passes each custom-field array in a plan or addon response to reConstructCustomFieldsJson, then
 * maps the original element to PlanDetails. Nothing is copied or rebuilt, so the calls can only
 * affect the model through the arrays inside element. When code is nonzero the JSON is mapped
 * untouched.
 */
package api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zoho.finance.common.BaseAppDelegate
import java.lang.reflect.Type
import modules.subscription.model.PlanDetails
import yc.AddExchangeRateDialog

class PlanEditPageDeserializer: AddExchangeRateDialog(), JsonDeserializer<PlanDetails> {
    override fun deserialize(element: JsonElement, type: Type, context: JsonDeserializationContext): PlanDetails {
        val jsonObject = element as JsonObject

        if (jsonObject["code"].asInt == 0) {
            // getAsJsonObject returns null when there is no plan key, which skips both the plan
            // and its addons.
            if (jsonObject.getAsJsonObject("plan") != null) {
                val customFields = jsonObject.getAsJsonObject("plan").getAsJsonArray("custom_fields")
                reConstructCustomFieldsJson(customFields)

                val planObject = jsonObject.getAsJsonObject("plan")
                if (planObject.has("addons")) {
                    val jsonArray = planObject.get("addons")?.asJsonArray
                    if (jsonArray != null) {
                        for (i in 0 until jsonArray.size()) {
                            val addonObj = jsonArray[i]?.asJsonObject
                            if (addonObj != null) {
                                // An addon without custom_fields yields null here and the safe
                                // call skips it, while the plan's own array above is passed on as
                                // read.
                                addonObj.getAsJsonArray("custom_fields")?.let { reConstructCustomFieldsJson(it) }
                            }
                        }
                    }
                }
            }
            if (jsonObject.getAsJsonObject("addon") != null) {
                val customFields = jsonObject.getAsJsonObject("addon").getAsJsonArray("custom_fields")
                reConstructCustomFieldsJson(customFields)
            }
        }

        return BaseAppDelegate.gson.fromJson(element, PlanDetails::class.java)
    }

}
