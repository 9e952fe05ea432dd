/*
 * Links an autocomplete field to the contact's owner. A selection forwards the item's text and id
 * to onOwnerSelected, clearing stores empty strings in both owner fields, and reset changes
 * nothing.
 */
package com.zoho.invoice.modules.contact.create.contact

import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.handler.common.AutocompleteField.AutocompleteListener

class ContactSelectionListener(val owner: ContactCreateFragment) : AutocompleteListener {
    override fun onCleared() {
        owner.presenter.contactDetails?.ownerID = ""
        owner.presenter.contactDetails?.ownerName = ""
    }

    override fun onReset() {
    }

    override fun onItemSelected(autocompleteObject: AutocompleteObject) {
        with(autocompleteObject) {
            owner.onOwnerSelected(
                this.text,
                this.id
            )
        }

    }
}
