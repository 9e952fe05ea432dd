/*
 * Connects the tax rule autocomplete to the contact form. A pick passes its text and id to the
 * fragment. Clearing blanks both rule fields on the contact details, or does nothing if there are
 * no details. Reset has no effect.
 */
package com.zoho.invoice.modules.contact.create.contact

import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.handler.common.AutocompleteField

class TaxRuleCallback(
    val fragment: ContactCreateFragment
) : AutocompleteField.AutocompleteListener {

    override fun onItemSelected(autocompleteObject: AutocompleteObject) {
        val text = autocompleteObject.text
        val id = autocompleteObject.id
        fragment.selectTaxRule(text, id)
    }

    override fun onCleared() {
        fragment.mPresenter.contactDetails?.tax_rule_id = ""
        fragment.mPresenter.contactDetails?.tax_rule_name = ""
    }

    override fun onReset() {}
}
