/*
 * Links the product autocomplete field to the item form: a selection passes its text and id to
 * applyAutocompleteSelection with true, clearing calls clearTaxRuleIds with true, and reset does
 * nothing.
 */
package app.item.create

import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.handler.common.AutocompleteField
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

class ProductAutocompleteListener(private val fragment: ItemCreateFragment) : AutocompleteField.AutocompleteListener {
    override fun onItemSelected(product: AutocompleteObject) {
        fragment.applyAutocompleteSelection(product.text, product.id, true)
    }

    override fun onCleared() {
        fragment.clearTaxRuleIds(true)
    }

    override fun onReset() { /* No-op for Product field */ }
}
