/*
 * Hands the top-level, plan and addon custom_fields arrays to reConstructCustomFieldsJson when
 * code is 0, then maps the same element to SubscriptionLineItemEditpage. Each step is guarded by
 * has(), so a response carrying only a plan touches just that array.
 */
package api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zoho.finance.common.BaseAppDelegate
import java.lang.reflect.Type
import modules.product.model.SubscriptionLineItemEditpage
import yc.AddExchangeRateDialog

class SubscriptionLineItemEditpageDeserializer  : AddExchangeRateDialog(), JsonDeserializer<SubscriptionLineItemEditpage> {
    override fun deserialize(element: JsonElement, type: Type, context: JsonDeserializationContext): SubscriptionLineItemEditpage {

        val jsonObject = element as JsonObject

        if(jsonObject["code"].asInt == 0){

            if(jsonObject.has("custom_fields")) {
                val customFields = jsonObject.getAsJsonArray("custom_fields")
                reConstructCustomFieldsJson(customFields)
            }

            if(jsonObject.has("plan")){
                // The plan and addon arrays both sit under custom_fields, the same key as the
                // top-level array.
                val planCustomFields = jsonObject.getAsJsonObject("plan").getAsJsonArray("custom_fields")
                reConstructCustomFieldsJson(planCustomFields)
            }

            if(jsonObject.has("addon")){
                val addonCustomFields = jsonObject.getAsJsonObject("addon").getAsJsonArray("custom_fields")
                reConstructCustomFieldsJson(addonCustomFields)
            }

        }

        return BaseAppDelegate.gson.fromJson(element, SubscriptionLineItemEditpage::class.java)
    }

}
