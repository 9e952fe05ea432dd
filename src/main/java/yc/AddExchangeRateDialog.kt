package yc

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

/**
 * Base of the response deserializers whose custom fields carry multi-select values. The server
 * sends such a field's "value" as an array; the model keeps a text value and reads the chosen
 * options from "ms_value" (multi-select) or "mslValues" (multi-select lookup records).
 */
open class AddExchangeRateDialog {

    /**
     * Rewrites each field of [customFields] in place: an array "value" moves to ms_value or
     * mslValues, and "value" becomes the options joined with ", ". A null array is left alone.
     */
    fun reConstructCustomFieldsJson(customFields: JsonArray?) {
        customFields?.forEach { element ->
            val field = element?.takeIf { it.isJsonObject }?.asJsonObject ?: return@forEach
            val value = field.get("value")
            if (value == null || !value.isJsonArray) return@forEach
            val options = value.asJsonArray
            val isLookup = field.get("data_type")?.takeIf { it.isJsonPrimitive }?.asString == "multiselect_lookup"
            if (isLookup) {
                field.add("mslValues", options)
                field.addProperty("value", options.joinToString(", ") { optionText(it, "name") })
            } else {
                field.add("ms_value", options)
                field.addProperty("value", options.joinToString(", ") { optionText(it, "value") })
            }
        }
    }

    // An option is either plain text or an object holding its text under [key].
    private fun optionText(option: JsonElement, key: String): String = when {
        option is JsonPrimitive -> option.asString
        option.isJsonObject -> option.asJsonObject.get(key)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        else -> ""
    }
}
