/*
 * When a suggestion is tapped, shows its text as the chosen customer and asks the presenter to
 * fetch that customer by the suggestion's id.
 */
package app.subscription.ui

import android.view.View
import android.widget.AdapterView
import com.zoho.finance.model.autocomplete.AutocompleteObject

class AutocompleteItemClickListener(val presenter: SelectCustomerFragment) :
        AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int,
                             id: Long) {
        // The cast throws if the adapter holds anything other than AutocompleteObject items.
        val autoCompleteObject = parent.getItemAtPosition(position) as AutocompleteObject
        presenter.showCustomer(autoCompleteObject.text)
        presenter.presenter.fetchCustomer(autoCompleteObject.id)
    }
}
