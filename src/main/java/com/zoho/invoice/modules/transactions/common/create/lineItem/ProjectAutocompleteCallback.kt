/*
 * Links the project autocomplete field to the line item: clearing sets the project ID to null and
 * the name to an empty string, a selection goes through the fragment's setProjectSelection, and
 * reset is ignored.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.handler.common.AutocompleteField

class ProjectAutocompleteCallback (private val fragment: AddLineItemFragment): AutocompleteField.AutocompleteListener {

    override fun onReset() {}

    override fun onCleared() {
        fragment.mPresenter.lineItem?.setProject_id(null)
        fragment.mPresenter.lineItem?.setProject_name("")
    }

    override fun onItemSelected(autocompleteObject: AutocompleteObject) {
        fragment.setProjectSelection(autocompleteObject.text, autocompleteObject.id)
    }
}
