package app.creditnote

import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.handler.common.AutocompleteField

/**
 * The invoice field of a credit note: the invoice picked is the one the credit note is raised
 * against; clearing or resetting the field drops it.
 */
class ApiRequestHelper(private val fragment: CreateCreditNoteFragment) : AutocompleteField.AutocompleteListener {

    override fun onItemSelected(item: AutocompleteObject) {
        fragment.presenter.details?.invoice_id = item.id
        fragment.presenter.details?.invoice_number = item.text
    }

    override fun onCleared() {
        fragment.presenter.details?.invoice_id = null
        fragment.presenter.details?.invoice_number = null
    }

    override fun onReset() {
        onCleared()
    }
}
