/*
 * Autocomplete callbacks that keep the presenter's reference invoice in step with the field: a
 * selection stores the picked entity's number and id, clearing sets it to null, and a reset
 * changes nothing.
 */
package app.listeners2

import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.handler.common.AutocompleteField
import com.zoho.invoice.model.transaction.ReferenceInvoiceDetails

class ReferenceInvoiceSelectionListener(private val fragment: CreateTransactionFragment) : AutocompleteField.AutocompleteListener {
    override fun onItemSelected(autocompleteObject: AutocompleteObject) {
        val name = autocompleteObject.entity_number
        val id = autocompleteObject.entity_id
        fragment.presenter.details?.apply {
            // A fresh ReferenceInvoiceDetails replaces any earlier one; nothing happens when
            // details is null.
            var referenceInvoiceDetails = ReferenceInvoiceDetails()
            referenceInvoiceDetails.reference_invoice_number = name
            referenceInvoiceDetails.reference_invoice_id = id
            reference_invoice = referenceInvoiceDetails
        }
    }

    override fun onCleared() {
        fragment.presenter.details?.apply {
            reference_invoice = null
        }
    }

    override fun onReset() {
    }
}
