package com.zoho.invoice.modules.common.metafields

import java.util.Locale

/**
 * A presenter's metafield section, bound to its view through viewProvider (read each time, so it
 * follows the view's attach and detach). [load] turns a record's registration details (key to
 * value) into the rows its details screen lists and hands them to [onLoaded].
 */
class MetaFieldsHelper(private val viewProvider: () -> Any?) {

    val view: Any?
        get() = viewProvider()

    /** Empty values are left out; a key's label is the key in words ("tax_id" is "Tax id"). */
    fun load(details: Map<String, String>?, onLoaded: (List<MetafieldEntry>) -> Unit) {
        if (details == null) {
            onLoaded(emptyList())
            return
        }
        val rows = rowsCache.getOrPut(HashMap(details)) {
            details.filter { !it.value.isNullOrEmpty() }.map { (key, value) ->
                MetafieldEntry(key.replace('_', ' ').replaceFirstChar { it.titlecase(Locale.getDefault()) }, value)
            }
        }
        onLoaded(rows)
    }

    companion object {
        /** The rows built per set of registration details (the contact details' LorriDorCache). */
        val rowsCache = HashMap<Map<String, String>, List<MetafieldEntry>>()
    }
}
