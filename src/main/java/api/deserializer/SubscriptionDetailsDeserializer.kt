/*
 * Maps a subscription details response to SubscriptionObj after handing subscription.custom_fields
 * to reConstructCustomFieldsJson, which happens only when code is 0 and both the subscription
 * object and its array exist.
 */
package api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zoho.finance.common.BaseAppDelegate
import java.lang.reflect.Type
import modules.subscription.model.SubscriptionObj
import yc.AddExchangeRateDialog

class SubscriptionDetailsDeserializer : AddExchangeRateDialog(), JsonDeserializer<SubscriptionObj> {

    override fun deserialize(element: JsonElement, type: Type, context: JsonDeserializationContext): SubscriptionObj {
        val jsonObject = element as JsonObject
        if(jsonObject["code"].asInt == 0){
            val subscriptionObj = jsonObject.getAsJsonObject("subscription")
            if (subscriptionObj!=null) {
                val cFields = subscriptionObj.getAsJsonArray("custom_fields")
                cFields?.let {
                    reConstructCustomFieldsJson(it)
                }
            }
        }
        // The original element is mapped, so only changes made inside its arrays reach the model.
        return BaseAppDelegate.gson.fromJson(element, SubscriptionObj::class.java)
    }
}
