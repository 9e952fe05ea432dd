/*
 * Rebuilds a charge-subscription edit-page response as a fresh JsonObject holding only chosen
 * keys, then maps that object to ChargeSubscriptionEditpage through BaseAppDelegate.gson. The code
 * and message always pass through. The tax, account, tag and custom-field keys are copied only
 * when code is 0, and any other top-level key never reaches the model.
 */
package api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zoho.finance.common.BaseAppDelegate
import java.lang.reflect.Type
import modules.subscription.model.ChargeSubscriptionEditpage
import yc.AddExchangeRateDialog

class ChargeSubscriptionDeserializer : AddExchangeRateDialog(), JsonDeserializer<ChargeSubscriptionEditpage> {
    override fun deserialize(element: JsonElement, type: Type, context: JsonDeserializationContext): ChargeSubscriptionEditpage {

        val jsonObject = element as JsonObject

        val new_JsonElement = JsonObject()

        new_JsonElement.addProperty("code", jsonObject.get("code").asInt)
        new_JsonElement.addProperty("message", jsonObject.get("message").asString)

        if (jsonObject.get("code").asInt==0) {

            if (jsonObject.has("taxes")) {
                new_JsonElement.add("taxes", jsonObject.getAsJsonArray("taxes"))
            }
            // These keys are copied without a has() check, so an absent one is stored as JsonNull
            // and its model field stays null; a code 0 response without tax_id still maps.
            new_JsonElement.add("gst_treatment", jsonObject["gst_treatment"])
            new_JsonElement.add("tax_exemptions",jsonObject["tax_exemptions"])
            new_JsonElement.add("place_of_supply",jsonObject["place_of_supply"])
            new_JsonElement.add("is_taxable",jsonObject["is_taxable"])
            new_JsonElement.add("tax_specification", jsonObject["tax_specification"])
            new_JsonElement.add("tax_id", jsonObject["tax_id"])
            new_JsonElement.add("uae_emirates", jsonObject["uae_emirates"])
            new_JsonElement.add("tax_treatment", jsonObject["tax_treatment"])
            new_JsonElement.add("gcccountries", jsonObject["gcccountries"])
            new_JsonElement.add("income_accounts_list", jsonObject["income_accounts_list"])
            if (jsonObject.has("reporting_tags")) {
                new_JsonElement.add("reporting_tags",jsonObject["reporting_tags"])
            }
            if (jsonObject.has("is_partial_payment_enabled_for_org")) {
                new_JsonElement.add("is_partial_payment_enabled_for_org", jsonObject["is_partial_payment_enabled_for_org"])
            }

            if (jsonObject.has("item_custom_fields")) {
                new_JsonElement.add("item_custom_fields",jsonObject["item_custom_fields"])
                // Reading the array back from the new object means reConstructCustomFieldsJson
                // works on the same array that is mapped below; its return value is unused.
                val customFields=new_JsonElement.getAsJsonArray("item_custom_fields")//JSonArray with values of customfield
                reConstructCustomFieldsJson(customFields)
            }

        }

        // With a nonzero code the model gets only code and message, even when the response also
        // carries taxes.
        return BaseAppDelegate.gson.fromJson(new_JsonElement, ChargeSubscriptionEditpage::class.java)
    }
}
