package com.zoho.invoice.ui

import android.view.View
import android.widget.AdapterView
import com.zoho.finance.model.autocomplete.AutocompleteObject

/**
 * Picking a contact suggestion locks the journal entry's contact field on it.
 */
class ContactItemClickListener(private val activity: AddCreditDebitActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val autoCompleteObject = parent.getItemAtPosition(position) as AutocompleteObject
        activity.selectContact(autoCompleteObject.id, autoCompleteObject.text)
    }
}
