/*
 * Holds the sheet's tax map so it outlives recreation of the fragment.
 */
package com.zoho.invoice.modules.transactions.taxoverride

import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModel
import com.zoho.invoice.modules.taxes.model.Tax

class TaxOverrideViewModel : ViewModel() {
    var taxMap: ArrayMap<String,Tax>? = ArrayMap()
}
