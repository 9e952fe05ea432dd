/*
 * Walks a subscription edit-page response and hands custom-field arrays from five places to
 * reConstructCustomFieldsJson before mapping the same element to SubscriptionEditpage. These
 * places are the top level, the subscription, its plan, its addons and the top-level addons list.
 * Nested plan and addon entries use item_custom_fields, while the subscription and top-level
 * entries use custom_fields.
 */
package api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zoho.finance.common.BaseAppDelegate
import java.lang.reflect.Type
import modules.subscription.model.SubscriptionEditpage
import yc.AddExchangeRateDialog

class SubscriptionEditpageDeserializer : AddExchangeRateDialog(), JsonDeserializer<SubscriptionEditpage> {
    override fun deserialize(element: JsonElement, type: Type, context: JsonDeserializationContext): SubscriptionEditpage {

        val jsonObject = element as JsonObject

        if(jsonObject["code"].asInt == 0){

            val customFields = jsonObject.getAsJsonArray("custom_fields")
            reConstructCustomFieldsJson(customFields)

            val subObject = jsonObject.get("subscription")?.asJsonObject

            if (subObject != null) {

                //Main form
                val subCustomFields = subObject.getAsJsonArray("custom_fields")
                reConstructCustomFieldsJson(subCustomFields)

                //Plan
                val planObject = subObject.get("plan")?.asJsonObject
                if (planObject != null) {
                    val customFields = planObject.getAsJsonArray("item_custom_fields")
                    reConstructCustomFieldsJson(customFields)
                }

                //Addons
                subObject.get("addons")?.asJsonArray?.let{
                    for (i in 0 until it.size()) {
                        val addonObj = it[i]?.asJsonObject
                        if (addonObj != null) {
                            addonObj.getAsJsonArray("item_custom_fields")?.let { reConstructCustomFieldsJson(it) }
                        }
                    }
                }

                // Dropping notes here means the mapped SubscriptionEditpage never gets notes from
                // the subscription object.
                if (subObject.has("notes")) {
                    subObject.remove("notes")
                }
            }
            // These are the addons listed at the top level, read through custom_fields, as opposed
            // to the subscription's own addons above, which use item_custom_fields.
            jsonObject.get("addons")?.asJsonArray?.let{
                for (i in 0 until it.size()) {
                    val addonObj = it[i]?.asJsonObject
                    if (addonObj != null) {
                        addonObj.getAsJsonArray("custom_fields")?.let { reConstructCustomFieldsJson(it) }
                    }
                }
            }
        }

        return BaseAppDelegate.gson.fromJson(element, SubscriptionEditpage::class.java)
    }

}
