/*
 * Forwards item autocomplete events to AddLineItemFragment: clearing calls onItemCleared, a
 * selection passes the chosen text and ID to setItemSelection, and reset does nothing.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.handler.common.AutocompleteField

class AutocompleteCallback(private val fragment: AddLineItemFragment): AutocompleteField.AutocompleteListener {

    override fun onReset() {}

    override fun onCleared() {
        fragment.onItemCleared()
    }

    override fun onItemSelected(autocompleteObject: AutocompleteObject) {
        fragment.setItemSelection(autocompleteObject.text, autocompleteObject.id)
    }

}
