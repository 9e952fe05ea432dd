package androidx.compose.foundation.layout

import app.autocomplete.AutocompleteAdapter
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.common.barcodeScan.BarcodeMatcher
import com.zoho.invoice.handler.common.AutocompleteField

/** The results listener of item lookups: a single result whose SKU or a code of it equals the query is selected. */
class ItemCodeMatchListener(val owner: Any) : AutocompleteAdapter.OnResultsListener {
    override fun onResults(query: String, items: ArrayList<AutocompleteObject>) {
        if (query.isBlank() || items.size != 1) return
        val item = items[0]
        if (BarcodeMatcher.matchesAny(query, item.sku, item.upc, item.isbn, item.ean, item.mpn, item.serial_number, item.batch_number)) {
            (owner as AutocompleteField).onItemSelected(item)
        }
    }
}
