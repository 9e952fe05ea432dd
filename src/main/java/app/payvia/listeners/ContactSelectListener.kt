package app.payvia.listeners

import android.view.View
import android.widget.AdapterView
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.ui.bills.PayViaICICIActivity

/**
 * When a customer suggestion is tapped, reads the AutocompleteObject at that position. It shows
 * that entry as the selected customer by text and id, then asks mPstr to load the contact's
 * details by the same id. Every adapter item must be an AutocompleteObject, or the cast throws.
 */
class ContactSelectListener(private val activity: PayViaICICIActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val autoCompleteObject = parent.getItemAtPosition(position) as AutocompleteObject
        activity.selectCustomer(autoCompleteObject.text, autoCompleteObject.id)
        activity.mPstr.getContactDetails(autoCompleteObject.id)
    }
}
