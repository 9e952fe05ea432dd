package com.zoho.finance.common

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zoho.finance.model.autocomplete.AutocompleteList
import com.zoho.finance.model.autocomplete.LookupAutocompleteDeserializer
import java.lang.reflect.Type

/**
 * Reads the search answer of a lookup custom field into an AutocompleteList. fieldKeys names, for
 * "id" and "text", the record keys that hold them (a record's own "id" / "text" otherwise).
 */
class LookupCustomFieldDeserializer(private val fieldKeys: Map<String, String>?) : JsonDeserializer<AutocompleteList> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): AutocompleteList =
        LookupAutocompleteDeserializer.readList(json) { record, item ->
            fieldKeys?.get("id")?.let { key -> record.get(key)?.takeIf { it.isJsonPrimitive }?.let { item.id = it.asString } }
            fieldKeys?.get("text")?.let { key -> record.get(key)?.takeIf { it.isJsonPrimitive }?.let { item.text = it.asString } }
        }
}
