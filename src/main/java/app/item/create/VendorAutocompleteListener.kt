/*
 * Keeps the item's vendor fields in step with the vendor autocomplete: a selection copies the id
 * and name, clearing sets both to empty strings, and reset opens CreateTransactionActivity for the
 * vendors entity.
 */
package app.item.create

import android.content.Intent
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.handler.common.AutocompleteField
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

class VendorAutocompleteListener(private val fragment: ItemCreateFragment) : AutocompleteField.AutocompleteListener {
    override fun onItemSelected(vendor: AutocompleteObject) {
        // If itemDetails is null the selection is dropped and nothing is stored.
        fragment.getPresenter().itemDetails?.let {
            it.vendor_id = vendor.id
            it.vendor_name = vendor.text
        }
    }

    override fun onCleared() {
        fragment.getPresenter().itemDetails?.let {
            it.vendor_id = ""
            it.vendor_name = ""
        }
    }

    override fun onReset() {
        fragment.apply {
            val intent = Intent(getMActivity(), CreateTransactionActivity::class.java)
            intent.putExtra("is_from_transaction", true)
            intent.putExtra("entity", "vendors")
            // The intent goes through itemImageLauncher, so its result reaches whatever callback
            // that launcher was registered with.
            itemImageLauncher.launch(intent)
        }
    }
}
