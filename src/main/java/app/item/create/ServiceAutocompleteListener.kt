/*
 * Links the service autocomplete field to the item form: a selection passes its text and id to
 * applyAutocompleteSelection with false, clearing calls clearTaxRuleIds with false, and reset does
 * nothing.
 */
package app.item.create

import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.handler.common.AutocompleteField
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

class ServiceAutocompleteListener(private val fragment: ItemCreateFragment) : AutocompleteField.AutocompleteListener {
    override fun onItemSelected(service: AutocompleteObject) {
        fragment.applyAutocompleteSelection(service.text, service.id, false)
    }

    override fun onCleared() {
        fragment.clearTaxRuleIds(false)
    }

    override fun onReset() { /* No-op for Service field */ }
}
