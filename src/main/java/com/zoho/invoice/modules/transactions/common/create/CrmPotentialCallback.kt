/*
 * Keeps the CRM potential ID and name on the presenter's details in step with an autocomplete
 * field. Selecting copies both, clearing blanks both, and reset leaves them unchanged. Every write
 * is skipped while details is null.
 */
package com.zoho.invoice.modules.transactions.common.create

import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.handler.common.AutocompleteField

class CrmPotentialCallback(private val fragment: BaseTransactionsFragment) : AutocompleteField.AutocompleteListener {

    override fun onCleared() {
        fragment.presenter.details?.setCrmPotentialID("")
        fragment.presenter.details?.setCrmPotentialName("")
    }

    override fun onReset() {
    }

    override fun onItemSelected(autocompleteObject: AutocompleteObject) {
        autocompleteObject.apply {
            fragment.presenter.details?.setCrmPotentialName(text)
            fragment.presenter.details?.setCrmPotentialID(id)
        }
    }
}
