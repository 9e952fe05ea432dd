package com.zoho.finance.model.autocomplete

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import report.model.ReportPageInfo

/**
 * Reads a lookup search answer (the records of a module, under "results" or under the module's
 * own key) into an AutocompleteList. A record's shown text is the values of the searched fields,
 * in order; its id is its "id" or, failing that, its first "..._id" value.
 */
class LookupAutocompleteDeserializer(private val searchFields: Array<String>?) : JsonDeserializer<AutocompleteList> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): AutocompleteList =
        readList(json) { record, item ->
            val text = searchFields.orEmpty().mapNotNull { record.stringOrNull(it) }.filter { it.isNotBlank() }.joinToString(" ")
            if (text.isNotEmpty()) item.text = text
        }

    companion object {
        private val gson = Gson()

        /** The records of the answer as AutocompleteObjects, each passed to fill for its id and text. */
        internal fun readList(json: JsonElement?, fill: (JsonObject, AutocompleteObject) -> Unit): AutocompleteList {
            val list = AutocompleteList()
            val root = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return list
            val records: JsonArray? = root.get("results")?.takeIf { it.isJsonArray }?.asJsonArray
                ?: root.entrySet().firstOrNull { it.value.isJsonArray }?.value?.asJsonArray
            records?.forEach { element ->
                if (!element.isJsonObject) return@forEach
                val record = element.asJsonObject
                val item = gson.fromJson(record, AutocompleteObject::class.java)
                if (item.id.isNullOrEmpty()) {
                    item.id = record.entrySet().firstOrNull { it.key.endsWith("_id") && it.value.isJsonPrimitive }?.value?.asString
                }
                fill(record, item)
                list.results.add(item)
            }
            root.get("page_context")?.takeIf { it.isJsonObject }?.let {
                list.pageContext = gson.fromJson(it, ReportPageInfo::class.java)
            }
            return list
        }

        internal fun JsonObject.stringOrNull(key: String): String? =
            get(key)?.takeIf { it.isJsonPrimitive }?.asString
    }
}
